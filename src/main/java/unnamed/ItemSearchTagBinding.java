package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written data binding of the item_search_tag layout.
 */
public class ItemSearchTagBinding extends ViewDataBinding {
    @NonNull
    private final TextView rootView;

    private ItemSearchTagBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootView = (TextView) root;
        setRootTag(root);
    }

    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_tag, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemSearchTagBinding(null, root);
    }

    @NonNull
    public static ItemSearchTagBinding bind(@NonNull View view) {
        return new ItemSearchTagBinding(null, view);
    }

    @NonNull
    @Override
    public TextView getRoot() {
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
