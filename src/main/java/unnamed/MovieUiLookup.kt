package unnamed

/**
 * The getter throws if no manager is registered under movieUiKey or if it is not an
 * IMovieUIManager.
 */
object MovieUiLookup {
    /** 模块的唯一标识 */
    val movieUiKey = ModuleId("9bbcefff-a5b8-4ddc-bed8-7cc65ab000a0")

    /**
     * 通过内置的 [movieUiKey] 获取电影 UI 管理器
     */
    val ManagerLifecycle.movieUi: IMovieUIManager
        get() = getSubManager(movieUiKey)!! as IMovieUIManager
}
