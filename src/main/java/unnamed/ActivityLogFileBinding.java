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
 * Hand-written binding for res/layout/activity_log_file.xml.
 */
public class ActivityLogFileBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityLogFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLogFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_file, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityLogFileBinding(null, root);
    }

    @NonNull
    public static ActivityLogFileBinding bind(@NonNull View view) {
        return new ActivityLogFileBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
