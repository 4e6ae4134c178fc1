/*
 * Turns an intent's data into a typed model and passes it to handle. When classForModel is set,
 * string data is parsed as JSON into that class and other data is cast as is. When it is null,
 * handle always gets a null model.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.IValue

/**
 * 自动解析Intent传递的Json进行数据解析
 * 此处负责页面数据的解析和分发
 */
abstract class IntentPageHandler<T_PAGEID : IValue<String>, T_MODEL>(
    pageId: T_PAGEID,
    open val classForModel: kotlin.reflect.KClass<*>?
) : PageHandler {

    /**
     * Converted once at construction, and id returns this stored string.
     */
    private val pageId: String = pageId.toValue()

    /**
     * 是否开放页面数据
     */
    override val enabled: Boolean = true

    /**
     * 页面参数解析入口
     */
    override fun onIntent(intent: IntentData) {
        if (classForModel != null) {
            val model = if (intent.data() is String) {
                JsonSafeParser.fromJson(intent.data() as String, clazz = classForModel!!)
            } else {
                intent.data()
            }
            handle(intent, model as T_MODEL)
        } else {
            handle(intent, null)
        }
    }

    /**
     * 页面数据的投递目标
     */
    override val id: String
        get() = pageId

    abstract fun handle(intent: IntentData, model: T_MODEL?)
}
