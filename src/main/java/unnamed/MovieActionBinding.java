package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the movie_action layout.
 */
public class MovieActionBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout actionPanel;
    @NonNull
    public final LinearLayout bar;
    @NonNull
    public final ImageView episodeButton;
    @NonNull
    public final ImageView favouriteButton;
    @NonNull
    public final TextView immersiveToggle;
    @NonNull
    public final ImageView playingIcon;

    private MovieActionBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.actionPanel = root.findViewById(R.id.action_panel);
        this.bar = root.findViewById(R.id.bar);
        this.episodeButton = root.findViewById(R.id.episode_button);
        this.favouriteButton = root.findViewById(R.id.favourite_button);
        this.immersiveToggle = root.findViewById(R.id.immersive_toggle);
        this.playingIcon = root.findViewById(R.id.playing_icon);
        setRootTag(root);
    }

    @NonNull
    public static MovieActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and adds it to parent. */
    @NonNull
    public static MovieActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static MovieActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.movie_action, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MovieActionBinding(null, root);
    }

    @NonNull
    public static MovieActionBinding bind(@NonNull View view) {
        return new MovieActionBinding(null, view);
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
