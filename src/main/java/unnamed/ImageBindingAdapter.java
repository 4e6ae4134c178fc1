package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Binding adapter: drawable of an ImageView. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
