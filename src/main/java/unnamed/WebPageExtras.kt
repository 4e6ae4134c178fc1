package unnamed

import com.dalvenix.link.foundation.router.api.generate.PageLink

object WebPageExtras {
    /** The page opens the param's address. */
    fun attachParam(holder: UrlHolder, param: PageLink.WebPageParam) {
        holder.url = param.url
    }
}
