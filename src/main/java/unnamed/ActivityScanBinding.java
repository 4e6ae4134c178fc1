package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_scan; the code uses it as ActivityQrScanBinding.
 */
public class ActivityScanBinding extends ActivityQrScanBinding {
    public ActivityScanBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
