package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Password dialog: title, password field with eye toggle, share toggle, QR link, cancel and confirm.
 * Hand-written binding of res/layout/dialog_password.xml.
 */
public class DialogPasswordBinding extends ViewDataBinding {
    @NonNull public final TextView titleView;
    @NonNull public final EditText passwordInput;
    @NonNull public final ImageView eyeButton;
    @NonNull public final TextView toggle;
    @NonNull public final TextView qrView;
    @NonNull public final Button cancelButton;
    @NonNull public final Button confirmButton;


    public DialogPasswordBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.titleView = (TextView) rootView.findViewById(com.dalvenix.R.id.title_view);
        this.passwordInput = (EditText) rootView.findViewById(com.dalvenix.R.id.password_input);
        this.eyeButton = (ImageView) rootView.findViewById(com.dalvenix.R.id.eye_button);
        this.toggle = (TextView) rootView.findViewById(com.dalvenix.R.id.toggle);
        this.qrView = (TextView) rootView.findViewById(com.dalvenix.R.id.qr_view);
        this.cancelButton = (Button) rootView.findViewById(com.dalvenix.R.id.cancel_button);
        this.confirmButton = (Button) rootView.findViewById(com.dalvenix.R.id.confirm_button);
        setRootTag(rootView);
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.dialog_password, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new DialogPasswordBinding(null, root);
    }

    @NonNull
    public static DialogPasswordBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new DialogPasswordBinding(bindingComponent, view);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
