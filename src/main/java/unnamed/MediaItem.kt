/*
 * Read-only contract for an item: id, index, count, optional size, an enabled flag and its Author
 * list.
 */
package unnamed

interface MediaItem : ModuleDescriptor {
    
    /**
     * 启用状态2
     */
    val isEnabled2: Boolean
    
    /**
     * 可选大小
     */
    val optionalSize: Int?

    /**
     * ID
     */
    val id: Int
    
    /**
     * 索引
     */
    val index: Int
    
    /**
     * 计数
     */
    val count: Int
    
    /**
     * 列表
     */
    val items: List<Author>
}
