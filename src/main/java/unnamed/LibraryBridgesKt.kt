package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.lang.ref.WeakReference

// Calls that the first-commit code makes under the minifier's short names, bridged to the
// libraries' real members.

/** RequestBuilder.transform */
fun <R> RequestBuilder<R>.T(transformation: Transformation<Bitmap>): RequestBuilder<R> = transform(transformation)

/** RequestBuilder.optionalTransform */
fun <R, Y> RequestBuilder<R>.U(resourceClass: Class<Y>, transformation: Transformation<Y>): RequestBuilder<R> =
    optionalTransform(resourceClass, transformation)

/** RequestBuilder.placeholder */
fun <R> RequestBuilder<R>.W(resourceId: Int): RequestBuilder<R> = placeholder(resourceId)

/** RequestBuilder.error */
fun <R> RequestBuilder<R>.g(resourceId: Int): RequestBuilder<R> = error(resourceId)

/** RequestManager.asGif */
fun RequestManager.m(): RequestBuilder<GifDrawable> = asGif()

/** MaterialDialog.windowContext */
fun DialogBuilder.d(): Context = windowContext

/** The activity the host last saw resumed. */
var SubManagerHost.currentActivity: WeakReference<Activity?>
    get() = getCurrentActivity()
    set(value) = setCurrentActivity(value)

