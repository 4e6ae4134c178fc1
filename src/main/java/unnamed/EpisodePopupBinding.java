package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvenix.movie.ui.view.SlideFrameLayout;

/**
 * Hand-written data binding of the episode_popup layout.
 */
public class EpisodePopupBinding extends ViewDataBinding {
    @NonNull
    private final SlideFrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlideFrameLayout slideLayout;

    private EpisodePopupBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (SlideFrameLayout) root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.slideLayout = root.findViewById(R.id.slide_layout);
        setRootTag(root);
    }

    @NonNull
    public static EpisodePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_popup, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EpisodePopupBinding(null, root);
    }

    @NonNull
    public static EpisodePopupBinding bind(@NonNull View view) {
        return new EpisodePopupBinding(null, view);
    }

    @NonNull
    @Override
    public SlideFrameLayout getRoot() {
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
