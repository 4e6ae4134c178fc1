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
 * A menu option: icon and title.
 * Hand-written binding of res/layout/item_options.xml.
 */
public class OptionItemBinding extends ViewDataBinding {
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @Nullable private View.OnClickListener clickListener;

    public OptionItemBinding(@Nullable Object bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        this.icon = (ImageView) rootView.findViewById(com.dalvenix.R.id.icon);
        this.title = (TextView) rootView.findViewById(com.dalvenix.R.id.title);
        setRootTag(rootView);
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.dalvenix.R.layout.item_options, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new OptionItemBinding(null, root);
    }

    @NonNull
    public static OptionItemBinding bind(@Nullable Object bindingComponent, @NonNull View view) {
        return new OptionItemBinding(bindingComponent, view);
    }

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
