package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi.xml: a {@link WifiItemBinding}.
 */
public class ItemWifiBinding extends WifiItemBinding {
    public ItemWifiBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
