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
 * Hand-written binding for res/layout/dialog_common.xml: the message dialog; dialog_common has descText, dialog_common_1 has contentText.
 */
public class DialogCommonBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView descText;
    @NonNull public final android.widget.TextView contentText;
    @NonNull public final android.view.View divider;
    @NonNull public final android.widget.TextView cancelButton;
    @NonNull public final android.widget.TextView confirmButton;

    public DialogCommonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.titleText = root.findViewById(R.id.title_text);
        this.descText = root.findViewById(R.id.desc_text);
        this.contentText = root.findViewById(R.id.content_text);
        this.divider = root.findViewById(R.id.divider);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogCommonBinding(null, root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View view) {
        return new DialogCommonBinding(null, view);
    }
}
