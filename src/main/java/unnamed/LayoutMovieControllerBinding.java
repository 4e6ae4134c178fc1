package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the layout_movie_controller layout.
 */
public class LayoutMovieControllerBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout expandView;
    @NonNull
    public final LinearLayout panelView;
    @NonNull
    public final TextView selectView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView titleView;

    private LayoutMovieControllerBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.expandView = root.findViewById(R.id.expand_view);
        this.panelView = root.findViewById(R.id.panel_view);
        this.selectView = root.findViewById(R.id.select_view);
        this.statusView = root.findViewById(R.id.status_view);
        this.tipView = root.findViewById(R.id.tip_view);
        this.titleView = root.findViewById(R.id.title_view);
        setRootTag(root);
    }

    @NonNull
    public static LayoutMovieControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and adds it to parent. */
    @NonNull
    public static LayoutMovieControllerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static LayoutMovieControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_movie_controller, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LayoutMovieControllerBinding(null, root);
    }

    @NonNull
    public static LayoutMovieControllerBinding bind(@NonNull View view) {
        return new LayoutMovieControllerBinding(null, view);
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
