package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.torsara.ui.OptionList;
import com.torsara.ui.ScaleTextView;
import java.util.List;

/**
 * Base of the binding of the connected-Wi-Fi card (res/layout/layout_home_options.xml): its views
 * and variables. {@link WifiConnectCardBinding} binds the variables to the views.
 */
public abstract class BaseWifiBinding extends ViewDataBinding {
    @NonNull public final FrameLayout cardLayout;
    @NonNull public final ScaleTextView autoConnectView;
    @NonNull public final ScaleTextView connectText;
    @NonNull public final FrameLayout connectLayout;
    @NonNull public final FrameLayout connectDesc;
    @NonNull public final TextView connectTitle;
    @NonNull public final FrameLayout guideLayout;
    @NonNull public final View line;
    @NonNull public final ImageView linkText;
    @NonNull public final OptionList optionList;
    @NonNull public final Barrier rightBarrier;
    @NonNull public final ScaleTextView statusText;
    @NonNull public final LinearLayout linkLayout;
    @NonNull public final FrameLayout mapLayout;
    @NonNull public final ConstraintLayout rootLayout;

    @Nullable protected Boolean autoConnect;
    @Nullable protected Boolean wifiEnabled;
    @Nullable protected Boolean hasPassword;
    @Nullable protected View.OnClickListener clickHandler;
    @Nullable protected Boolean connectGuide;
    @Nullable protected Boolean linkActive;
    @Nullable protected WifiListItem wifiInfo;
    @Nullable protected WifiFlipperData wifiStatus;
    protected int progress;
    @Nullable protected Boolean wifiClosed;
    @Nullable protected Boolean mapGuide;
    @Nullable protected Boolean autoConnectOn;
    @Nullable protected Boolean connected;
    @Nullable protected UserSettings userSettings;
    @Nullable protected List<MenuOption> items;

    protected BaseWifiBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout cardLayout, ScaleTextView autoConnectView, ScaleTextView connectText,
            FrameLayout connectLayout, FrameLayout connectDesc, TextView connectTitle,
            FrameLayout guideLayout, View line, ImageView linkText, OptionList optionList,
            Barrier rightBarrier, ScaleTextView statusText, LinearLayout linkLayout,
            FrameLayout mapLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.autoConnectView = autoConnectView;
        this.connectText = connectText;
        this.connectLayout = connectLayout;
        this.connectDesc = connectDesc;
        this.connectTitle = connectTitle;
        this.guideLayout = guideLayout;
        this.line = line;
        this.linkText = linkText;
        this.optionList = optionList;
        this.rightBarrier = rightBarrier;
        this.statusText = statusText;
        this.linkLayout = linkLayout;
        this.mapLayout = mapLayout;
        this.rootLayout = rootLayout;
    }

    /** Variables are set through their setters; no variable ids are bound. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public abstract void setAutoConnect(@Nullable Boolean autoConnect);
    public abstract void setWifiEnabled(@Nullable Boolean wifiEnabled);
    public abstract void setHasPassword(@Nullable Boolean hasPassword);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    public abstract void setConnectGuide(@Nullable Boolean connectGuide);
    public abstract void setLinkActive(@Nullable Boolean linkActive);
    public abstract void setWifiInfo(@Nullable WifiListItem wifiInfo);
    public abstract void setWifiStatus(@Nullable WifiFlipperData wifiStatus);
    public abstract void setProgress(int progress);
    public abstract void setWifiClosed(@Nullable Boolean wifiClosed);
    public abstract void setMapGuide(@Nullable Boolean mapGuide);
    public abstract void setAutoConnectOn(@Nullable Boolean autoConnectOn);
    public abstract void setConnected(@Nullable Boolean connected);
    public abstract void setUserSettings(@Nullable UserSettings userSettings);
    public abstract void setItems(@Nullable List<MenuOption> items);
}
