package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An image ad row (the placeholder slot) of the Wi-Fi list.
 * Hand-written binding of res/layout/item_wifi_ad_image.xml.
 */
public class WifiAdImageBinding extends ViewDataBinding {
    @NonNull public final FrameLayout container;
    @NonNull public final TextView label;
    @NonNull public final TextView badge;
    @NonNull public final View placeholder;


    public WifiAdImageBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.container = (FrameLayout) rootView.findViewById(com.dalvenix.R.id.container);
        this.label = (TextView) rootView.findViewById(com.dalvenix.R.id.label);
        this.badge = (TextView) rootView.findViewById(com.dalvenix.R.id.badge);
        this.placeholder = (View) rootView.findViewById(com.dalvenix.R.id.placeholder);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiAdImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiAdImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_wifi_ad_image, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiAdImageBinding(null, root);
    }

    @NonNull
    public static WifiAdImageBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiAdImageBinding(bindingComponent, view);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
