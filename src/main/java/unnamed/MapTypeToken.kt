/*
 * Captures the generic Map<Any?, Any?> type for JSON parsing by reflection.
 */
package unnamed

/**
 * 用于反射解析的后辅助类
 */
class MapTypeToken : TypeHolder<Map<kotlin.Any?, kotlin.Any?>>() {
    val type: java.lang.reflect.Type get() = capturedType()
}
