package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Action popup with cancel and confirm buttons.
 * Hand-written binding of res/layout/popup_action.xml.
 */
public class PopupActionBinding extends ViewDataBinding {
    @NonNull public final Button cancel;
    @NonNull public final Button confirm;


    public PopupActionBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.cancel = (Button) rootView.findViewById(com.dalvenix.R.id.cancel);
        this.confirm = (Button) rootView.findViewById(com.dalvenix.R.id.confirm);
        setRootTag(rootView);
    }

    @NonNull
    public static PopupActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.popup_action, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new PopupActionBinding(null, root);
    }

    @NonNull
    public static PopupActionBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new PopupActionBinding(bindingComponent, view);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
