package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi_ad_image.xml: a {@link WifiAdImageBinding}.
 */
public class ItemWifiAdImageBinding extends WifiAdImageBinding {
    public ItemWifiAdImageBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
