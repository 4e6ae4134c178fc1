/*
 * Declares a target for Glide loads of a resource of type R. It reports its size through a
 * SizeReadyCallback, holds the current Request, and receives the placeholder, ready, failed and
 * cleared callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ResourceTarget<R> extends Lifecycle
{
    void getSize(SizeReadyCallback cb);

    Request getRequest();

    void setRequest(Request request);

    void removeCallback(SizeReadyCallback cb);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Filter<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);
}
