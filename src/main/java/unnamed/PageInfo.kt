package unnamed

/**
 *  分页管理
 */
interface PageInfo : SubManager {
    /**
     *  总页数
     */
    val pageCount: Int

    /**
     * 页尺寸
     */
    val pageSize: Int

    /**
     * 页索引
     */
    val pageIndex: Int

    /**
     * 总数量
     */
    val totalCount: Int

    /**
     * 最大数量
     */
    val maxCount: Int

}
