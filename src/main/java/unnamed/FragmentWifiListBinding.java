package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for fragment_wifi_list; the share tab uses it
 * as ShareBinding.
 */
public class FragmentWifiListBinding extends ShareBinding {
    public FragmentWifiListBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
