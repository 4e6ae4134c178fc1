/*
 * Handles TIPS page links at low priority by showing the parameter's message as a toast; a null
 * parameter or message shows nothing.
 */
package unnamed

import com.dalvenix.link.foundation.router.api.generate.PageLink

open class TipsPageHandler : IntentPageHandler<PageLink.PAGE_ID, PageLink.TipsParam>(PageLink.PAGE_ID.TIPS, PageLink.TipsParam::class) {
    override val priority = Priority.LOW.value

    override fun handle(context: PageContext, param: PageLink.TipsParam?) {
        if (null != param) {
            param.message?.run { ExecutorProvider.of(getApplication()).showToast(this) }
        }
    }
}
