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
 * Hand-written binding for res/layout/dialog_agreement.xml: the privacy consent dialog.
 */
public class DialogAgreementBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView contentText;
    @NonNull public final android.widget.TextView policyLink;
    @NonNull public final android.widget.TextView privacyLink;
    @NonNull public final android.widget.TextView disagreeButton;
    @NonNull public final android.widget.TextView agreeButton;

    public DialogAgreementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.contentText = root.findViewById(R.id.content_text);
        this.policyLink = root.findViewById(R.id.policy_link);
        this.privacyLink = root.findViewById(R.id.privacy_link);
        this.disagreeButton = root.findViewById(R.id.disagree_button);
        this.agreeButton = root.findViewById(R.id.agree_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogAgreementBinding(null, root);
    }

    @NonNull
    public static DialogAgreementBinding bind(@NonNull View view) {
        return new DialogAgreementBinding(null, view);
    }
}
