package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_share_wifi; the code uses it as ActivityShareBinding.
 */
public class ActivityShareWifiBinding extends ActivityShareBinding {
    public ActivityShareWifiBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
