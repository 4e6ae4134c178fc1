package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of item_device, one device found on the Wi-Fi: its brand icon, name and address.
 */
public class DeviceItemBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final ImageView deviceIcon;
    @Nullable
    public final TextView deviceName;
    @Nullable
    public final TextView deviceAddress;

    @Nullable
    private DeviceInfo device;

    public DeviceItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.deviceIcon = root.findViewById(R.id.device_icon);
        this.deviceName = root.findViewById(R.id.device_name);
        this.deviceAddress = root.findViewById(R.id.device_address);
        setRootTag(root);
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new DeviceItemBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(@Nullable DeviceInfo device) {
        this.device = device;
        if (device == null) {
            return;
        }
        setText(deviceName, device.getDisplayName());
        setText(deviceAddress, device.getMacAddress());
        if (deviceIcon != null) {
            deviceIcon.setImageResource(device.getBrandNameRes());
        }
    }
}
