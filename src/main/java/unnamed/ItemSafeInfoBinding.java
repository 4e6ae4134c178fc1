package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of item_safe_info, one fact about the Wi-Fi under test (name, signal, encryption...).
 */
public class ItemSafeInfoBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @Nullable
    public final TextView titleView;
    @Nullable
    public final TextView valueView;

    @Nullable
    private String title;
    @Nullable
    private String value;

    public ItemSafeInfoBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleView = root.findViewById(R.id.info_title);
        this.valueView = root.findViewById(R.id.info_value);
        setRootTag(root);
    }

    @NonNull
    public static ItemSafeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.item_safe_info, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new ItemSafeInfoBinding(null, view);
    }

    @NonNull
    public static ItemSafeInfoBinding bind(@NonNull View view) {
        return new ItemSafeInfoBinding(null, view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        setText(titleView, title);
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
        setText(valueView, value);
    }
}
