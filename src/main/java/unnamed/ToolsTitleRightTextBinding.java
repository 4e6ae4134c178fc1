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
 * Hand-written binding for res/layout/tools_title_right_text.xml: a title bar with a text button on the right, shown while it has text or rightVisible is set.
 */
public class ToolsTitleRightTextBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View backButton;
    @NonNull public final android.widget.TextView titleView;
    @NonNull public final android.widget.TextView rightButton;
    private String mTitle;
    private String mRightText;
    private boolean mRightVisible = false;

    public ToolsTitleRightTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.backButton = root.findViewById(R.id.back);
        this.titleView = root.findViewById(R.id.title);
        this.rightButton = root.findViewById(R.id.right_button);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ToolsTitleRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsTitleRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tools_title_right_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ToolsTitleRightTextBinding(null, root);
    }

    @NonNull
    public static ToolsTitleRightTextBinding bind(@NonNull View view) {
        return new ToolsTitleRightTextBinding(null, view);
    }

    public void setTitle(String value) {
        mTitle = value;
        changed(BR.title);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRightText(String value) {
        mRightText = value;
        changed(BR.rightText);
    }

    public String getRightText() {
        return mRightText;
    }

    public void setRightVisible(boolean value) {
        mRightVisible = value;
        changed(BR.rightVisible);
    }

    public boolean getRightVisible() {
        return mRightVisible;
    }

    @Override
    protected void bindViews() {
        titleView.setText(mTitle);
        rightButton.setText(mRightText);
        rightButton.setVisibility(mRightVisible || (mRightText != null && !mRightText.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.title) {
            setTitle((String) variable);
            return true;
        }
        if (variableId == BR.rightText) {
            setRightText((String) variable);
            return true;
        }
        if (variableId == BR.rightVisible) {
            setRightVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
