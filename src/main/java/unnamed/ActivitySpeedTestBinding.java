package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_speed_test; the code uses it as SpeedTestBinding.
 */
public class ActivitySpeedTestBinding extends SpeedTestBinding {
    public ActivitySpeedTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
