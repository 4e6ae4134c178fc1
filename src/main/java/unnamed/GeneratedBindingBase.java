package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.torsara.ui.ScrollChild;
import com.torsara.ui.ScrollConstraintLayout;
import com.torsara.ui.ScrollFrameLayout;
import com.torsara.ui.TextRefreshHead;
import com.torsara.ui.WifiList;
import java.util.List;

/**
 * Base of the Home tab binding (res/layout/home_layout.xml): its views and variables.
 * {@link HomeLayoutBinding} binds the variables to the views.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    @NonNull public final ImageView adBanner;
    @NonNull public final TextView currentAction;
    @NonNull public final TextView descView;
    @NonNull public final ScrollChild downLayout;
    @NonNull public final View emptyTransparent;
    @NonNull public final ConstraintLayout layoutParent;
    @NonNull public final View lineView;
    @NonNull public final ConstraintLayout listLayout;
    @NonNull public final ImageView listRefresh;
    @NonNull public final FrameLayout listTitle;
    @NonNull public final View margin;
    @NonNull public final LinearLayout mobileLayout;
    @NonNull public final ScrollConstraintLayout rootView;
    @NonNull public final TextRefreshHead refreshHeader;
    @NonNull public final ScrollFrameLayout scrollLayout;
    @NonNull public final BaseWifiBinding wifiBinding;
    @NonNull public final View statusBar;
    @NonNull public final LinearLayout titleLayout;
    @NonNull public final ImageView titleIcon;
    @NonNull public final LinearLayout toolsLayout;
    @NonNull public final ImageView topImage;
    @NonNull public final TextView topText;
    @NonNull public final ImageView topCurrentIcon;
    @NonNull public final ImageView topIcon;
    @NonNull public final ConstraintLayout topTitle;
    @NonNull public final WifiList wifiListView;

    @Nullable protected Boolean switchOn;
    @Nullable protected Boolean emptyVisible;
    @Nullable protected List<WifiItem> wifiList;
    @Nullable protected Boolean compactMode;
    @Nullable protected ItemListener listState;
    @Nullable protected Boolean loading;
    @Nullable protected WifiListItem model;
    @Nullable protected String title;
    @Nullable protected View.OnClickListener clickListener;
    @Nullable protected Boolean locked;
    @Nullable protected Boolean pinned;

    protected GeneratedBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView adBanner, TextView currentAction, TextView descView, ScrollChild downLayout,
            View emptyTransparent, ConstraintLayout layoutParent, View lineView,
            ConstraintLayout listLayout, ImageView listRefresh, FrameLayout listTitle, View margin,
            LinearLayout mobileLayout, ScrollConstraintLayout rootView, TextRefreshHead refreshHeader,
            ScrollFrameLayout scrollLayout, BaseWifiBinding wifiBinding, View statusBar,
            LinearLayout titleLayout, ImageView titleIcon, LinearLayout toolsLayout,
            ImageView topImage, TextView topText, ImageView topCurrentIcon, ImageView topIcon,
            ConstraintLayout topTitle, WifiList wifiListView) {
        super(bindingComponent, root, localFieldCount);
        this.adBanner = adBanner;
        this.currentAction = currentAction;
        this.descView = descView;
        this.downLayout = downLayout;
        this.emptyTransparent = emptyTransparent;
        this.layoutParent = layoutParent;
        this.lineView = lineView;
        this.listLayout = listLayout;
        this.listRefresh = listRefresh;
        this.listTitle = listTitle;
        this.margin = margin;
        this.mobileLayout = mobileLayout;
        this.rootView = rootView;
        this.refreshHeader = refreshHeader;
        this.scrollLayout = scrollLayout;
        this.wifiBinding = wifiBinding;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
        this.titleIcon = titleIcon;
        this.toolsLayout = toolsLayout;
        this.topImage = topImage;
        this.topText = topText;
        this.topCurrentIcon = topCurrentIcon;
        this.topIcon = topIcon;
        this.topTitle = topTitle;
        this.wifiListView = wifiListView;
    }

    /** Variables are set through their setters; no variable ids are bound. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public abstract void setSwitchOn(@Nullable Boolean switchOn);
    public abstract void setEmptyVisible(@Nullable Boolean emptyVisible);
    public abstract void setWifiList(@Nullable List<WifiItem> wifiList);
    public abstract void setCompactMode(@Nullable Boolean compactMode);
    public abstract void setListState(@Nullable ItemListener listState);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setModel(@Nullable WifiListItem model);
    public abstract void setTitleText(@Nullable String title);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setLocked(@Nullable Boolean locked);
    public abstract void setPinned(@Nullable Boolean pinned);
}
