package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalvenix.movie.ui.view.MySlidingTabLayout;
import com.dalvenix.movie.ui.view.NoScrollViewPager;

/**
 * Hand-written data binding of the activity_movie_history layout.
 */
public class ActivityMovieHistoryBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView edit;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final MySlidingTabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;

    private ActivityMovieHistoryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) root;
        this.back = root.findViewById(R.id.back);
        this.delete = root.findViewById(R.id.delete);
        this.edit = root.findViewById(R.id.edit);
        this.editLayout = root.findViewById(R.id.edit_layout);
        this.selectAll = root.findViewById(R.id.select_all);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    @NonNull
    public static ActivityMovieHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_movie_history, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityMovieHistoryBinding(null, root);
    }

    @NonNull
    public static ActivityMovieHistoryBinding bind(@NonNull View view) {
        return new ActivityMovieHistoryBinding(null, view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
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
