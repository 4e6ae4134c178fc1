/*
 * Abstract data binding that holds a title, subtitle and action text, a root and divider view, a
 * frame, an icon and an OptionList, all supplied by the constructor and fixed from then on. The
 * bound WifiListItem sits in model and getModel returns it. setModel is left to subclasses, so
 * each subclass decides how a new item is stored and bound to these views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torsara.ui.OptionList;

public abstract class BindingBase extends ViewDataBinding {
    public final TextView actionText;
    // views
    public final TextView titleText;
    public final View rootView;
    public final View dividerView;
    public final FrameLayout frameLayout;
    public final ImageView iconView;
    public final OptionList optionList;
    public final TextView subtitleText;

    /**
     * Returned by getModel. Nothing in this class assigns it.
     */
    public WifiListItem model;

    public BindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout frameLayout,
            TextView titleText,
            View rootView,
            View dividerView,
            OptionList optionList,
            ImageView iconView,
            TextView actionText,
            TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.optionList = optionList;
        this.iconView = iconView;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(WifiListItem model);

    public WifiListItem getModel() {
        return model;
    }
}
