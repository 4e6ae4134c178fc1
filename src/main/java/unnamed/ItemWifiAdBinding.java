package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi_ad.xml: a {@link WifiAdBinding}.
 */
public class ItemWifiAdBinding extends WifiAdBinding {
    public ItemWifiAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
