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
 * Hand-written binding for res/layout/item_text.xml: one line of text in a list.
 */
public class ItemTextBinding extends SimpleBinding {
    @NonNull public final android.widget.TextView root;
    private String mText;

    public ItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.widget.TextView) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemTextBinding(null, root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View view) {
        return new ItemTextBinding(null, view);
    }

    public void setText(String value) {
        mText = value;
        changed(BR.text);
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void bindViews() {
        root.setText(mText);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.text) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
