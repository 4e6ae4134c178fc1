package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;
import com.torsara.ui.DeviceList;

import java.util.List;

/**
 * Binding of activity_follow_test: the Wi-Fi name, the devices found on it and their count, and
 * the button that opens the router admin page.
 */
public class FollowTestBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final View openButton;
    @Nullable
    public final TextView wifiNameText;
    @Nullable
    public final TextView deviceCountText;
    @Nullable
    public final DeviceList deviceList;

    @Nullable
    private String wifiName;
    @Nullable
    private List<DeviceInfo> devices;
    private int deviceCount;
    private boolean loading;

    public FollowTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.openButton = root.findViewById(R.id.open_button);
        this.wifiNameText = root.findViewById(R.id.wifi_name_text);
        this.deviceCountText = root.findViewById(R.id.device_count_text);
        this.deviceList = root.findViewById(R.id.device_list);
        setRootTag(root);
    }

    @NonNull
    public static FollowTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_follow_test, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new FollowTestBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(@Nullable String wifiName) {
        this.wifiName = wifiName;
        setText(wifiNameText, wifiName);
    }

    /** The list shown; the screen adds found devices to it and sets it again. */
    @Nullable
    public List<DeviceInfo> devices() {
        return devices;
    }

    @Nullable
    public List<DeviceInfo> getDevices() {
        return devices;
    }

    public void setDevices(@Nullable List<DeviceInfo> devices) {
        this.devices = devices;
        if (deviceList != null) {
            deviceList.setData(devices);
        }
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
        setText(deviceCountText, String.valueOf(deviceCount));
    }

    public boolean getLoading() {
        return loading;
    }

    /** True once the discovery time is over: the title bar shows its done mark. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        titleBar.setFinished(loading);
    }
}
