package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;
import com.torsara.ui.WifiList;

import java.util.List;

/**
 * Binding of fragment_wifi_list as the share tab uses it: one Wi-Fi list (wifi_list) in share
 * mode, whose row events go to the item listener.
 */
public class ShareBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final WifiList wifiList;

    private boolean shareMode;
    @Nullable
    private ItemListener itemListener;
    @Nullable
    private List<WifiItem> items;

    public ShareBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.wifiList = root.findViewById(R.id.wifi_list);
        setRootTag(root);
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_wifi_list, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ShareBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public boolean getShareMode() {
        return shareMode;
    }

    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
        wifiList.setShare(shareMode);
    }

    @Nullable
    public ItemListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(@Nullable ItemListener itemListener) {
        this.itemListener = itemListener;
        wifiList.setItemClickListener(itemListener);
    }

    @Nullable
    public List<WifiItem> getItems() {
        return items;
    }

    public void setItems(@Nullable List<WifiItem> items) {
        this.items = items;
        wifiList.setData(items);
    }
}
