package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for item_app; the code uses it as AppItemBinding.
 */
public class ItemAppBinding extends AppItemBinding {
    public ItemAppBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
