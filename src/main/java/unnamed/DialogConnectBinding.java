package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dalvenix.BR;
import com.dalvenix.R;

/**
 * Hand-written binding for res/layout/dialog_connect.xml: only its root is bound; no code reads its views.
 */
public class DialogConnectBinding extends SimpleBinding {
    @NonNull public final android.view.View root;

    public DialogConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_connect, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogConnectBinding(null, root);
    }

    @NonNull
    public static DialogConnectBinding bind(@NonNull View view) {
        return new DialogConnectBinding(null, view);
    }
}
