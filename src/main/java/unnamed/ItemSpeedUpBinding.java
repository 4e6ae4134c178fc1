package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for item_speed_up; the code uses it as SpeedUpItemBinding.
 */
public class ItemSpeedUpBinding extends SpeedUpItemBinding {
    public ItemSpeedUpBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
