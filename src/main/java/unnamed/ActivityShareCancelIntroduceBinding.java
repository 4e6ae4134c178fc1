package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of activity_share_cancel_introduce: a title bar over the container_fragment frame.
 */
public class ActivityShareCancelIntroduceBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;

    public ActivityShareCancelIntroduceBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
    }

    @NonNull
    public static ActivityShareCancelIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareCancelIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_share_cancel_introduce, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ActivityShareCancelIntroduceBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
