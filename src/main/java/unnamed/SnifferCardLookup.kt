package unnamed

/**
 * Builds SnifferCard reflectively; a failure is logged by class name, then rethrown.
 */
object SnifferCardLookup:()-> Supplier {
    override fun invoke(): Supplier = try {
        instantiate(SnifferCard::class) as Supplier
    }catch (e: Throwable) {
        Logger.e( "kernel",message = "实例化失败: ${SnifferCard::class.simpleName}")
        throw e
    }
}
