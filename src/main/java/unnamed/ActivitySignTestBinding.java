package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_sign_test; the code uses it as SignalTestBinding.
 */
public class ActivitySignTestBinding extends SignalTestBinding {
    public ActivitySignTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
