package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi_map.xml: a {@link WifiMapBinding}.
 */
public class ItemWifiMapBinding extends WifiMapBinding {
    public ItemWifiMapBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
