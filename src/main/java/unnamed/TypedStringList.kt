package unnamed

/**
 * 返回字符串列表类型的查询实现
 * @param type 类型标志
 */
class TypedStringList(
    val type: Int = 0
) : TypedQuery<List<String>>()
