package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A FAQ card of the Wi-Fi list.
 * Hand-written binding of res/layout/item_wifi_qa.xml.
 */
public class WifiQaBinding extends ViewDataBinding {
    @NonNull public final TextView textView;
    @Nullable private String text;

    public WifiQaBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.textView = (TextView) rootView.findViewById(com.dalvenix.R.id.qa_text);
        setRootTag(rootView);
    }

    @NonNull
    public static WifiQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_wifi_qa, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new WifiQaBinding(null, root);
    }

    @NonNull
    public static WifiQaBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new WifiQaBinding(bindingComponent, view);
    }

    public void setText(@Nullable String text) {
        this.text = text;
        textView.setText(text);
    }

    @Nullable public String getText() { return text; }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
