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
 * Hand-written binding for res/layout/activity_launcher.xml: the splash screen.
 */
public class LauncherBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final android.view.View privacyMask;
    @NonNull public final android.widget.TextView skipText;
    @NonNull public final android.view.View skipButton;
    @NonNull public final android.widget.FrameLayout splashContainer;
    @NonNull public final android.view.View splashLayout;

    public LauncherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.privacyMask = root.findViewById(R.id.privacy_mask);
        this.skipText = root.findViewById(R.id.skip_text);
        this.skipButton = root.findViewById(R.id.skip_button);
        this.splashContainer = root.findViewById(R.id.splash_container);
        this.splashLayout = root.findViewById(R.id.splash_layout);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LauncherBinding(null, root);
    }

    @NonNull
    public static LauncherBinding bind(@NonNull View view) {
        return new LauncherBinding(null, view);
    }
}
