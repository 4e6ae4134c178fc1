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
 * Hand-written binding for res/layout/activity_teenager.xml.
 */
public class ActivityTeenagerBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView toggleButton;
    @NonNull public final android.widget.TextView descriptionText;
    @NonNull public final android.widget.TextView statusText;
    @NonNull public final android.view.View cancelButton;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityTeenagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.toggleButton = root.findViewById(R.id.toggle_button);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.statusText = root.findViewById(R.id.status_text);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        // The teenager pages' title bar has no tools menu (the lock page leads nowhere else).
        titleBar.setShowMenu(false);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_teenager, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityTeenagerBinding(null, root);
    }

    @NonNull
    public static ActivityTeenagerBinding bind(@NonNull View view) {
        return new ActivityTeenagerBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
