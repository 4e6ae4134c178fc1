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
 * Hand-written binding for res/layout/activity_show_list.xml.
 */
public class ActivityShowListBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View kidsPrivacyItem;
    @NonNull public final android.view.View listOriginItem;
    @NonNull public final android.view.View explainItem;
    @NonNull public final android.view.View sdkListItem;
    @NonNull public final android.view.View algorithmItem;
    @NonNull public final android.view.View aiRecommendItem;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityShowListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.kidsPrivacyItem = root.findViewById(R.id.kids_privacy_item);
        this.listOriginItem = root.findViewById(R.id.list_origin_item);
        this.explainItem = root.findViewById(R.id.explain_item);
        this.sdkListItem = root.findViewById(R.id.sdk_list_item);
        this.algorithmItem = root.findViewById(R.id.algorithm_item);
        this.aiRecommendItem = root.findViewById(R.id.ai_recommend_item);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityShowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityShowListBinding(null, root);
    }

    @NonNull
    public static ActivityShowListBinding bind(@NonNull View view) {
        return new ActivityShowListBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
