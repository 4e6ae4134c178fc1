package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Hand-written binding for res/layout/dialog_common_1.xml. It has the views of dialog_common
 * (with contentText instead of descText), so CommonDialog can hold it as a DialogCommonBinding.
 */
public class DialogCommon1Binding extends DialogCommonBinding {
    public DialogCommon1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
