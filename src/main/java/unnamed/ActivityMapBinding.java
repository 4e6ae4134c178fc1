package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of activity_map, the Wi-Fi map screen: its title bar.
 */
public class ActivityMapBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;

    public ActivityMapBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_map, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ActivityMapBinding(null, view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
