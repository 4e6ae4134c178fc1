package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_flow_monitor; the code uses it as FlowBinding.
 */
public class ActivityFlowMonitorBinding extends FlowBinding {
    public ActivityFlowMonitorBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
