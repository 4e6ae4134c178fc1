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
 * Hand-written binding for res/layout/dialog_update.xml: the update dialog.
 */
public class DialogUpdateBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.TextView infoText;
    @NonNull public final android.widget.ProgressBar progressBar;
    @NonNull public final android.widget.TextView cancelButton;
    @NonNull public final android.widget.TextView confirmButton;
    private String mUpdateInfo;
    private boolean mForce = false;

    public DialogUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.infoText = root.findViewById(R.id.info_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogUpdateBinding(null, root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view) {
        return new DialogUpdateBinding(null, view);
    }

    public void setUpdateInfo(String value) {
        mUpdateInfo = value;
        changed(BR.updateInfo);
    }

    public String getUpdateInfo() {
        return mUpdateInfo;
    }

    public void setForce(boolean value) {
        mForce = value;
        changed(BR.force);
    }

    public boolean getForce() {
        return mForce;
    }

    @Override
    protected void bindViews() {
        infoText.setText(mUpdateInfo);
        cancelButton.setVisibility(mForce ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.updateInfo) {
            setUpdateInfo((String) variable);
            return true;
        }
        if (variableId == BR.force) {
            setForce((Boolean) variable);
            return true;
        }
        return false;
    }
}
