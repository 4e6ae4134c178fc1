package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for layout_flipper_text; the code uses it as FlipperTextBinding.
 */
public class LayoutFlipperTextBinding extends FlipperTextBinding {
    public LayoutFlipperTextBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
