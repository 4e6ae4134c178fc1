package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A Wi-Fi row: signal icon, SSID, badge, status, connect and share buttons.
 * Hand-written binding of res/layout/item_wifi.xml.
 */
public class WifiItemBinding extends ViewDataBinding {
    @NonNull public final LinearLayout itemRoot;
    @NonNull public final ImageView signalIcon;
    @NonNull public final TextView ssidText;
    @NonNull public final TextView openTag;
    @NonNull public final ImageView lockIcon;
    @NonNull public final TextView statusText;
    @NonNull public final Button connectButton;
    @NonNull public final Button shareButton;


    public WifiItemBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.itemRoot = (LinearLayout) rootView.findViewById(com.dalvenix.R.id.item_root);
        this.signalIcon = (ImageView) rootView.findViewById(com.dalvenix.R.id.signal_icon);
        this.ssidText = (TextView) rootView.findViewById(com.dalvenix.R.id.ssid_text);
        this.openTag = (TextView) rootView.findViewById(com.dalvenix.R.id.wifi_free);
        this.lockIcon = (ImageView) rootView.findViewById(com.dalvenix.R.id.lock_icon);
        this.statusText = (TextView) rootView.findViewById(com.dalvenix.R.id.status_text);
        this.connectButton = (Button) rootView.findViewById(com.dalvenix.R.id.connect_button);
        this.shareButton = (Button) rootView.findViewById(com.dalvenix.R.id.go_share);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_wifi, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiItemBinding(null, root);
    }

    @NonNull
    public static WifiItemBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiItemBinding(bindingComponent, view);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
