package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for res/layout/item_wifi_qa.xml: a {@link WifiQaBinding}.
 */
public class ItemWifiQaBinding extends WifiQaBinding {
    public ItemWifiQaBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
