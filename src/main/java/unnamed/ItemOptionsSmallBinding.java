package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_options_small.xml: a {@link OptionCardBinding}.
 */
public class ItemOptionsSmallBinding extends OptionCardBinding {
    public ItemOptionsSmallBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
