package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalvenix.movie.ui.view.MySlidingTabLayout;
import com.dalvenix.movie.ui.view.NoScrollViewPager;

/**
 * Hand-written data binding of the movie_tab layout.
 */
public class MovieTabBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final MySlidingTabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final ImageView favouriteButton;
    @NonNull
    public final ImageView searchButton;

    private MovieTabBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.topBar = root.findViewById(R.id.top_bar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.favouriteButton = root.findViewById(R.id.favourite_button);
        this.searchButton = root.findViewById(R.id.search_button);
        setRootTag(root);
    }

    @NonNull
    public static MovieTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.movie_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MovieTabBinding(null, root);
    }

    @NonNull
    public static MovieTabBinding bind(@NonNull View view) {
        return new MovieTabBinding(null, view);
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
