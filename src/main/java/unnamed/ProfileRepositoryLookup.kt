package unnamed

/**
 * Builds ProfileRepository reflectively; a failure is logged by class name, then rethrown.
 */
object ProfileRepositoryLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ProfileRepository::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ProfileRepository::class.simpleName}")
        throw e
    }
}
