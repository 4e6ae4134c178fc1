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
 * Hand-written binding for res/layout/activity_feed_back.xml.
 */
public class ActivityFeedbackBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.widget.EditText contentInput;
    @NonNull public final android.widget.EditText contactInput;
    @NonNull public final android.widget.RadioGroup genderGroup;
    @NonNull public final android.widget.RadioButton maleRadio;
    @NonNull public final android.view.View submitButton;
    @NonNull public final ToolsTitleBinding titleBar;
    private boolean mSubmitEnabled = false;

    public ActivityFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.contentInput = root.findViewById(R.id.content_input);
        this.contactInput = root.findViewById(R.id.contact_input);
        this.genderGroup = root.findViewById(R.id.gender_group);
        this.maleRadio = root.findViewById(R.id.male_radio);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityFeedbackBinding(null, root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return new ActivityFeedbackBinding(null, view);
    }

    public void setSubmitEnabled(boolean value) {
        mSubmitEnabled = value;
        changed(BR.submitEnabled);
    }

    public boolean getSubmitEnabled() {
        return mSubmitEnabled;
    }

    @Override
    protected void bindViews() {
        submitButton.setEnabled(mSubmitEnabled);
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.submitEnabled) {
            setSubmitEnabled((Boolean) variable);
            return true;
        }
        return false;
    }
}
