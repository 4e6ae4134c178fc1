/*
 * Glide extensions that load a drawable resource or a URL into an ImageView. Both return early
 * when the view's context is a destroyed Activity, because Glide will not start a load for one. A
 * URL ending in ".gif" goes through an extra m() call, and a placeHolder other than -1 is passed
 * to two further request calls.
 */
package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadResource(res: Int) {
    val option = ImageTransformation()
    if (this.context is Activity && (this.context as Activity).isDestroyed) {
        return
    }
    Glide.with(this).load(res).T(option)
        .U(AnimatedDrawable::class.java, AnimatedDrawableTransformation(option))
        .into(this)
}

fun ImageView.loadUrl(url: String?, placeHolder: Int = -1) {
    if (url == null) return
    if (this.context is Activity && (this.context as Activity).isDestroyed) {
        return
    }
    val r = Glide.with(this.context).let {
        if (url.endsWith(".gif")) {
            it.m().load(url)
        } else {
            it.load(url)
        }
    }
    if (placeHolder != -1) {
        r.W(placeHolder).g(placeHolder).into(this)
    } else {
        r.into(this)
    }
}
