package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for layout_flipper_unconnect; the code uses it as FlipperUnconnectBinding.
 */
public class LayoutFlipperUnconnectBinding extends FlipperUnconnectBinding {
    public LayoutFlipperUnconnectBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
