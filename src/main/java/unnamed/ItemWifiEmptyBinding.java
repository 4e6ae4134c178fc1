package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi_empty.xml: a {@link WifiEmptyBinding}.
 */
public class ItemWifiEmptyBinding extends WifiEmptyBinding {
    public ItemWifiEmptyBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
