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
 * Hand-written binding for res/layout/activity_ad_recommend.xml.
 */
public class ActivityAdRecommendBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.CompoundButton adRecommendSwitch;
    @NonNull public final ToolsTitleBinding titleBar;

    public ActivityAdRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.adRecommendSwitch = root.findViewById(R.id.ad_recommend_switch);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityAdRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ad_recommend, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityAdRecommendBinding(null, root);
    }

    @NonNull
    public static ActivityAdRecommendBinding bind(@NonNull View view) {
        return new ActivityAdRecommendBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
