package unnamed

/**
 * Builds ProfileViewModel reflectively; a failure is logged by class name, then rethrown.
 */
object ProfileViewModelLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(ProfileViewModel::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${ProfileViewModel::class.simpleName}")
        throw e
    }
}
