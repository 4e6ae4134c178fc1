package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of layout_flipper_unconnect, the flipper line telling why the Wi-Fi is not usable.
 */
public class FlipperUnconnectBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final TextView textView;

    @Nullable
    private String text;

    public FlipperUnconnectBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        View found = root.findViewById(R.id.unconnect_text);
        this.textView = found instanceof TextView ? (TextView) found : (root instanceof TextView ? (TextView) root : null);
        setRootTag(root);
    }

    @NonNull
    public static FlipperUnconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.layout_flipper_unconnect, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new FlipperUnconnectBinding(null, root);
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
}
