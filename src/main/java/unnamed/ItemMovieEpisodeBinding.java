package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the item_movie_episode layout.
 */
public class ItemMovieEpisodeBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    private ItemMovieEpisodeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        setRootTag(root);
    }

    @NonNull
    public static ItemMovieEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMovieEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_movie_episode, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemMovieEpisodeBinding(null, root);
    }

    @NonNull
    public static ItemMovieEpisodeBinding bind(@NonNull View view) {
        return new ItemMovieEpisodeBinding(null, view);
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
