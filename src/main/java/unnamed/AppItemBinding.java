package unnamed;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of item_app, one app of the traffic list: its icon, name and traffic.
 */
public class AppItemBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View layoutItem;
    @Nullable
    public final ImageView appIcon;
    @Nullable
    public final TextView appName;
    @Nullable
    public final TextView appUsage;

    @Nullable
    private AppItem item;

    public AppItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        View layout = root.findViewById(R.id.layout_item);
        this.layoutItem = layout != null ? layout : root;
        this.appIcon = root.findViewById(R.id.app_icon);
        this.appName = root.findViewById(R.id.app_name);
        this.appUsage = root.findViewById(R.id.app_usage);
        setRootTag(root);
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new AppItemBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public AppItem getItem() {
        return item;
    }

    /** Shows the app's name, its traffic and, when the package is installed, its icon. */
    public void setItem(@Nullable AppItem item) {
        this.item = item;
        if (item == null) {
            return;
        }
        setText(appName, item.getLabel());
        setText(appUsage, item.getUsageText());
        if (appIcon != null) {
            try {
                appIcon.setImageDrawable(root.getContext().getPackageManager().getApplicationIcon(item.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                appIcon.setImageDrawable(null);
            }
        }
    }
}
