package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An ad row of the Wi-Fi list.
 * Hand-written binding of res/layout/item_wifi_ad.xml.
 */
public class WifiAdBinding extends ViewDataBinding {
    @NonNull public final FrameLayout adContainer;
    @NonNull public final ImageView noAdView;
    @Nullable private Boolean noAd;

    public WifiAdBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.adContainer = (FrameLayout) rootView.findViewById(com.dalvenix.R.id.ad_container);
        this.noAdView = (ImageView) rootView.findViewById(com.dalvenix.R.id.ad_banner);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_wifi_ad, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiAdBinding(null, root);
    }

    @NonNull
    public static WifiAdBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiAdBinding(bindingComponent, view);
    }

    public void setNoAd(@Nullable Boolean noAd) {
        this.noAd = noAd;
        noAdView.setVisibility(Boolean.TRUE.equals(noAd) ? View.VISIBLE : View.GONE);
        adContainer.setVisibility(Boolean.TRUE.equals(noAd) ? View.GONE : View.VISIBLE);
    }

    @Nullable public Boolean getNoAd() { return noAd; }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
