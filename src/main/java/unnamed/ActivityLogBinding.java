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
 * Hand-written binding for res/layout/activity_log.xml.
 */
public class ActivityLogBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView logText;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityLogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.logText = root.findViewById(R.id.log_text);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityLogBinding(null, root);
    }

    @NonNull
    public static ActivityLogBinding bind(@NonNull View view) {
        return new ActivityLogBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
