package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A small menu option card: icon and title.
 * Hand-written binding of res/layout/item_options_small.xml.
 */
public class OptionCardBinding extends ViewDataBinding {
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @Nullable private MenuOption option;
    @Nullable private View.OnClickListener clickListener;

    public OptionCardBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.icon = (ImageView) rootView.findViewById(com.dalvenix.R.id.icon);
        this.title = (TextView) rootView.findViewById(com.dalvenix.R.id.title);
        setRootTag(rootView);
    }

    @NonNull
    public static OptionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_options_small, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new OptionCardBinding(null, root);
    }

    @NonNull
    public static OptionCardBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new OptionCardBinding(bindingComponent, view);
    }

    public void setOption(@Nullable MenuOption option) {
        this.option = option;
        if (option != null) {
            title.setText(option.getTitle());
            Object value = option.getIcon();
            if (value instanceof Integer) icon.setImageResource((Integer) value);
        }
    }

    @Nullable public MenuOption getOption() { return option; }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        getRoot().setOnClickListener(clickListener);
    }

    @Nullable public View.OnClickListener getClickListener() { return clickListener; }

    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() { }

    @Override public void invalidateAll() { requestRebind(); }

    @Override public boolean hasPendingBindings() { return false; }
}
