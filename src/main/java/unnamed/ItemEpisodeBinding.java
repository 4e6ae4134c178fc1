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
 * Hand-written data binding of the item_episode layout.
 */
public class ItemEpisodeBinding extends ViewDataBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView currentView;
    @NonNull
    public final FrameLayout hint;
    @NonNull
    public final TextView hotBadge;
    @NonNull
    public final TextView reportView;
    @NonNull
    public final TextView titleView;

    private ItemEpisodeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) root;
        this.checkView = root.findViewById(R.id.check_view);
        this.countView = root.findViewById(R.id.count_view);
        this.cover = root.findViewById(R.id.cover);
        this.currentView = root.findViewById(R.id.current_view);
        this.hint = root.findViewById(R.id.hint);
        this.hotBadge = root.findViewById(R.id.hot_badge);
        this.reportView = root.findViewById(R.id.report_view);
        this.titleView = root.findViewById(R.id.title_view);
        setRootTag(root);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_episode, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemEpisodeBinding(null, root);
    }

    @NonNull
    public static ItemEpisodeBinding bind(@NonNull View view) {
        return new ItemEpisodeBinding(null, view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The root view (same as getRoot). */
    @NonNull
    public FrameLayout root() {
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
