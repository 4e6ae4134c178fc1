package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding shared by the Wi-Fi map page (res/layout/activity_map.xml: a title bar) and the map row
 * of the Wi-Fi list (res/layout/item_wifi_map.xml: a description line). Views of the other layout
 * are null.
 */
public class WifiMapBinding extends ViewDataBinding {

    /** The page's title bar: a title and a back button. */
    public static class TitleBar {
        @Nullable public final TextView title;
        @Nullable public final ImageView back;

        TitleBar(@NonNull View root) {
            this.title = root.findViewById(com.dalvenix.R.id.top_title);
            this.back = root.findViewById(com.dalvenix.R.id.top_icon);
        }

        public void setTitle(@Nullable String text) {
            if (title != null) title.setText(text);
        }

        /** Shows the back button when [show] is true. */
        public void setBack(boolean show) {
            if (back != null) back.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull public final TitleBar B;
    @Nullable public final TextView descriptionView;
    @Nullable private String description;
    @Nullable private View.OnClickListener onClick;

    public WifiMapBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.B = new TitleBar(rootView);
        this.descriptionView = rootView.findViewById(com.dalvenix.R.id.connect_desc);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.activity_map, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiMapBinding(null, root);
    }

    @NonNull
    public static WifiMapBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiMapBinding(bindingComponent, view);
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
        if (descriptionView != null) descriptionView.setText(description);
    }

    @Nullable public String getDescription() { return description; }

    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.onClick = onClick;
        getRoot().setOnClickListener(onClick);
    }

    @Nullable public View.OnClickListener getOnClick() { return onClick; }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
