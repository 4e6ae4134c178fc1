package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the activity_movie_search layout.
 */
public class ActivityMovieSearchBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearHistoryButton;
    @NonNull
    public final View focusHolder;
    @NonNull
    public final ViewFlipper hintFlipper;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout tagContainer;

    private ActivityMovieSearchBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) root;
        this.backButton = root.findViewById(R.id.back_button);
        this.clearHistoryButton = root.findViewById(R.id.clear_history_button);
        this.focusHolder = root.findViewById(R.id.focus_holder);
        this.hintFlipper = root.findViewById(R.id.hint_flipper);
        this.historyContainer = root.findViewById(R.id.history_container);
        this.historyLayout = root.findViewById(R.id.history_layout);
        this.searchButton = root.findViewById(R.id.search_button);
        this.searchInput = root.findViewById(R.id.search_input);
        this.tagContainer = root.findViewById(R.id.tag_container);
        setRootTag(root);
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_movie_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityMovieSearchBinding(null, root);
    }

    @NonNull
    public static ActivityMovieSearchBinding bind(@NonNull View view) {
        return new ActivityMovieSearchBinding(null, view);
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
