package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Empty state of the Wi-Fi list: loading spinner or the reason the list is empty (Wi-Fi off, no permission, GPS off) with a button.
 * Hand-written binding of res/layout/item_wifi_empty.xml.
 */
public class WifiEmptyBinding extends ViewDataBinding {
    @NonNull public final ImageView loadingIcon;
    @NonNull public final Button wifiClosedView;
    @NonNull public final Button permissionView;
    @NonNull public final Button gpsView;
    @Nullable private Boolean wifiDisabled;
    @Nullable private Boolean permissionDenied;
    @Nullable private Boolean gpsDisabled;
    @Nullable private Boolean loading;
    @Nullable private View.OnClickListener onLoadClick;

    public WifiEmptyBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.loadingIcon = (ImageView) rootView.findViewById(com.dalvenix.R.id.loading_icon);
        this.wifiClosedView = (Button) rootView.findViewById(com.dalvenix.R.id.open_wifi);
        this.permissionView = (Button) rootView.findViewById(com.dalvenix.R.id.open_permission);
        this.gpsView = (Button) rootView.findViewById(com.dalvenix.R.id.open_gps);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_wifi_empty, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiEmptyBinding(null, root);
    }

    @NonNull
    public static WifiEmptyBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiEmptyBinding(bindingComponent, view);
    }

    public void setWifiDisabled(@Nullable Boolean wifiDisabled) {
        this.wifiDisabled = wifiDisabled;
        wifiClosedView.setVisibility(Boolean.TRUE.equals(wifiDisabled) ? View.VISIBLE : View.GONE);
    }

    @Nullable public Boolean getWifiDisabled() { return wifiDisabled; }

    public void setPermissionDenied(@Nullable Boolean permissionDenied) {
        this.permissionDenied = permissionDenied;
        permissionView.setVisibility(Boolean.TRUE.equals(permissionDenied) ? View.VISIBLE : View.GONE);
    }

    @Nullable public Boolean getPermissionDenied() { return permissionDenied; }

    public void setGpsDisabled(@Nullable Boolean gpsDisabled) {
        this.gpsDisabled = gpsDisabled;
        gpsView.setVisibility(Boolean.TRUE.equals(gpsDisabled) ? View.VISIBLE : View.GONE);
    }

    @Nullable public Boolean getGpsDisabled() { return gpsDisabled; }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        loadingIcon.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }

    @Nullable public Boolean getLoading() { return loading; }

    public void setOnLoadClick(@Nullable View.OnClickListener onLoadClick) {
        this.onLoadClick = onLoadClick;
        wifiClosedView.setOnClickListener(onLoadClick);
        permissionView.setOnClickListener(onLoadClick);
        gpsView.setOnClickListener(onLoadClick);
    }

    @Nullable public View.OnClickListener getOnLoadClick() { return onLoadClick; }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
