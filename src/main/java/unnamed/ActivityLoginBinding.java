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
 * Hand-written binding for res/layout/activity_login.xml.
 */
public class ActivityLoginBinding extends SimpleBinding {
    @NonNull public final android.view.View root;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityLoginBinding(null, root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return new ActivityLoginBinding(null, view);
    }
}
