package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalvenix.movie.ui.view.LeftRightActionFrameLayout;

/**
 * Hand-written data binding of the movie_fragment layout.
 */
public class MovieFragmentBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tip;
    @NonNull
    public final LeftRightActionFrameLayout header;

    private MovieFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.tip = root.findViewById(R.id.tip);
        this.header = root.findViewById(R.id.header);
        setRootTag(root);
    }

    @NonNull
    public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.movie_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MovieFragmentBinding(null, root);
    }

    @NonNull
    public static MovieFragmentBinding bind(@NonNull View view) {
        return new MovieFragmentBinding(null, view);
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
