package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for item_device; the code uses it as DeviceItemBinding.
 */
public class ItemDeviceBinding extends DeviceItemBinding {
    public ItemDeviceBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
