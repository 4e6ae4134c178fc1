package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_safe_test; the code uses it as SafeTestBinding.
 */
public class ActivitySafeTestBinding extends SafeTestBinding {
    public ActivitySafeTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
