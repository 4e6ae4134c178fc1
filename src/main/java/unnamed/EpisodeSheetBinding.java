package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the episode_sheet layout.
 */
public class EpisodeSheetBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView copyTextView;
    @NonNull
    public final TextView shareTextView;
    @NonNull
    public final TextView reportTextView;
    @NonNull
    public final TextView authorInfoTextView;
    @NonNull
    public final TextView closeTextView;

    private EpisodeSheetBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) root;
        this.copyTextView = root.findViewById(R.id.copy_text);
        this.shareTextView = root.findViewById(R.id.share_text);
        this.reportTextView = root.findViewById(R.id.report_text);
        this.authorInfoTextView = root.findViewById(R.id.author_info_text);
        this.closeTextView = root.findViewById(R.id.close_text);
        setRootTag(root);
    }

    @NonNull
    public static EpisodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_sheet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EpisodeSheetBinding(null, root);
    }

    @NonNull
    public static EpisodeSheetBinding bind(@NonNull View view) {
        return new EpisodeSheetBinding(null, view);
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
