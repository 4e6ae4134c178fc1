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
 * Hand-written binding for res/layout/activity_main.xml: the main screen, a pager over the bottom tabs.
 */
public class ActivityMainBinding extends SimpleBinding {
    @NonNull public final android.view.View root;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull public final android.view.View bottomBar;
    @NonNull public final android.widget.RadioGroup navigation;
    @NonNull public final android.widget.RadioButton navigationHome;
    @NonNull public final android.widget.RadioButton navigationVideo;
    @NonNull public final android.widget.RadioButton navigationMe;
    @NonNull public final android.view.View videoTabCover;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = (android.view.View) root;
        this.viewPager = root.findViewById(R.id.view_pager);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.navigation = root.findViewById(R.id.navigation);
        this.navigationHome = root.findViewById(R.id.navigation_home);
        this.navigationVideo = root.findViewById(R.id.navigation_video);
        this.navigationMe = root.findViewById(R.id.navigation_me);
        this.videoTabCover = root.findViewById(R.id.video_tab_cover);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityMainBinding(null, root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return new ActivityMainBinding(null, view);
    }
}
