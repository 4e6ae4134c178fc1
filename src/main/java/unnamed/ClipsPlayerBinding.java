package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalvenix.movie.ui.view.LoadingLinearLayout;
import com.dalvenix.movie.ui.view.TuTuHead;
import com.dalvenix.movie.ui.view.viewpager2.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Hand-written data binding of the clips_player layout.
 */
public class ClipsPlayerBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LoadingLinearLayout loadingView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TuTuHead refreshHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ClipsPlayerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.loadingView = root.findViewById(R.id.loading);
        this.pager = root.findViewById(R.id.pager);
        this.refreshHeader = root.findViewById(R.id.refresh_header);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        setRootTag(root);
    }

    @NonNull
    public static ClipsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClipsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clips_player, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ClipsPlayerBinding(null, root);
    }

    @NonNull
    public static ClipsPlayerBinding bind(@NonNull View view) {
        return new ClipsPlayerBinding(null, view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
