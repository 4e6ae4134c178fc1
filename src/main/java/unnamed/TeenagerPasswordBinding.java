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
 * Hand-written binding for res/layout/activity_teenager_password.xml.
 */
public class TeenagerPasswordBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView hintText;
    @NonNull public final PasswordEditText passwordInput;
    @NonNull public final android.view.View passwordButton;
    @NonNull public final ToolsTitleBinding titleBar;

    public TeenagerPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.titleText = root.findViewById(R.id.title_text);
        this.hintText = root.findViewById(R.id.hint_text);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.passwordButton = root.findViewById(R.id.password_button);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        // The teenager pages' title bar has no tools menu (the lock page leads nowhere else).
        titleBar.setShowMenu(false);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenagerPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_teenager_password, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TeenagerPasswordBinding(null, root);
    }

    @NonNull
    public static TeenagerPasswordBinding bind(@NonNull View view) {
        return new TeenagerPasswordBinding(null, view);
    }

    @Override
    protected void bindViews() {
        executeBindingsOn(titleBar);
    }
}
