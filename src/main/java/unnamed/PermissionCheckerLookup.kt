package unnamed

/**
 * Builds PermissionChecker reflectively; a failure is logged by class name, then rethrown.
 */
object PermissionCheckerLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(PermissionChecker::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${PermissionChecker::class.simpleName}")
        throw e
    }
}
