package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_options.xml: a {@link OptionItemBinding}.
 */
public class ItemOptionsBinding extends OptionItemBinding {
    public ItemOptionsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
