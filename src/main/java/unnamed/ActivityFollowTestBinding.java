package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding that the data-binding mapper creates for activity_follow_test; the code uses it as FollowTestBinding.
 */
public class ActivityFollowTestBinding extends FollowTestBinding {
    public ActivityFollowTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
