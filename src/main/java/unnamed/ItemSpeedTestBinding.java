package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of item_speed_test, one figure of the speed test (delay, max, min): a label, the result
 * text and a tick counter that runs while the figure is being measured.
 */
public class ItemSpeedTestBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final TextView labelView;
    @Nullable
    public final TextView textView;

    @Nullable
    private String label;
    @Nullable
    private String text;
    private int value;
    private boolean visible;

    public ItemSpeedTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.labelView = root.findViewById(R.id.stat_label);
        this.textView = root.findViewById(R.id.stat_text);
        setRootTag(root);
    }

    @NonNull
    public static ItemSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_speed_test, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ItemSpeedTestBinding(null, view);
    }

    @NonNull
    public static ItemSpeedTestBinding bind(@NonNull View view) {
        return new ItemSpeedTestBinding(null, view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
        setText(labelView, label);
    }

    @Nullable
    public String getText() {
        return text;
    }

    /** The result; setting it ends the ticking dots. */
    public void setText(@Nullable String text) {
        this.text = text;
        setText(textView, text);
    }

    public int getValue() {
        return value;
    }

    /** While no result is set, the text shows one to three dots, following the counter. */
    public void setValue(int value) {
        this.value = value;
        if (text == null && textView != null) {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i <= Math.abs(value) % 3; i++) {
                dots.append('.');
            }
            textView.setText(dots);
        }
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        show(textView, visible);
    }
}
