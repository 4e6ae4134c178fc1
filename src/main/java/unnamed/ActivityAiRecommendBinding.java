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
 * Hand-written binding for res/layout/activity_ai_recommend.xml.
 */
public class ActivityAiRecommendBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View adRecommendEntry;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityAiRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.adRecommendEntry = root.findViewById(R.id.ad_recommend_entry);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_recommend, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityAiRecommendBinding(null, root);
    }

    @NonNull
    public static ActivityAiRecommendBinding bind(@NonNull View view) {
        return new ActivityAiRecommendBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
