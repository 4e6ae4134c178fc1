package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_flow_monitor: two tabs (today, this month) over a view pager.
 */
public class FlowBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FlowBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    @NonNull
    public static FlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_flow_monitor, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new FlowBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
