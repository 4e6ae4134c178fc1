package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of layout_flipper_text, one tip line of the home flipper; textHidden hides the line.
 */
public class FlipperTextBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final TextView textView;

    @Nullable
    private String text;
    private boolean textHidden;

    public FlipperTextBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        View found = root.findViewById(R.id.flipper_text);
        this.textView = found instanceof TextView ? (TextView) found : (root instanceof TextView ? (TextView) root : null);
        setRootTag(root);
    }

    @NonNull
    public static FlipperTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.layout_flipper_text, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new FlipperTextBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        setText(textView, text);
    }

    public boolean getTextHidden() {
        return textHidden;
    }

    public void setTextHidden(boolean textHidden) {
        this.textHidden = textHidden;
        if (textView != null) {
            textView.setVisibility(textHidden ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
