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
 * Hand-written binding for res/layout/fragment_teenager_placeholder.xml: only its root is bound; no code reads its views.
 */
public class FragmentTeenagerPlaceholderBinding extends SimpleBinding {
    @NonNull public final android.view.View root;

    public FragmentTeenagerPlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentTeenagerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeenagerPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_teenager_placeholder, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentTeenagerPlaceholderBinding(null, root);
    }

    @NonNull
    public static FragmentTeenagerPlaceholderBinding bind(@NonNull View view) {
        return new FragmentTeenagerPlaceholderBinding(null, view);
    }
}
