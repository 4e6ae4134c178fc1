package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dalvenix.BR;
import com.dalvenix.R;

/**
 * Hand-written binding for res/layout/activity_permission_guide.xml.
 */
public class ActivityPermissionBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View openSettingsButton;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.openSettingsButton = root.findViewById(R.id.open_settings_button);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityPermissionBinding(null, root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View view) {
        return new ActivityPermissionBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
