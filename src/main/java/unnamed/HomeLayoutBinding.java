/*
 * Binds the home screen layout. Each setter stores its value, sets its dirty bit under the lock
 * and requests a rebind, and executeBindings later takes a snapshot of those bits and updates only
 * the affected views. Bit 0x1000 marks a full invalidation and belongs to every mask, so
 * invalidateAll refreshes everything. The action status text comes from a chain of derived bits
 * that branch in turn on compactMode, model, emptyVisible, switchOn and model validity. The
 * included options layout is a contained binding, and its bindings run at the end of every pass.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsara.ui.ScrollChild;
import com.torsara.ui.ScrollConstraintLayout;
import com.torsara.ui.ScrollFrameLayout;
import com.torsara.ui.TextRefreshHead;
import com.torsara.ui.WifiList;

import java.util.List;

public class HomeLayoutBinding extends GeneratedBindingBase {
    /**
     * Slot 4 hosts the included layout_home_options layout, and its binding lands at index 7 of
     * the 27-entry bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(4, new String[]{"layout_home_options"}, new int[]{7}, new int[]{com.dalvenix.R.layout.layout_home_options});
        // Maps each view id to its index in the bindings array, matching the casts in the
        // three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalvenix.R.id.layout_parent, 8);
        sViewsWithIds.put(com.dalvenix.R.id.status_bar, 9);
        sViewsWithIds.put(com.dalvenix.R.id.ad_banner, 10);
        sViewsWithIds.put(com.dalvenix.R.id.title, 11);
        sViewsWithIds.put(com.dalvenix.R.id.top_icon, 12);
        sViewsWithIds.put(com.dalvenix.R.id.top_title, 13);
        sViewsWithIds.put(com.dalvenix.R.id.top_current_icon, 14);
        sViewsWithIds.put(com.dalvenix.R.id.tools_layout, 15);
        sViewsWithIds.put(com.dalvenix.R.id.current_action, 16);
        sViewsWithIds.put(com.dalvenix.R.id.scroll_layout, 17);
        sViewsWithIds.put(com.dalvenix.R.id.margin, 18);
        sViewsWithIds.put(com.dalvenix.R.id.mobile_layout, 19);
        sViewsWithIds.put(com.dalvenix.R.id.refresh_header, 20);
        sViewsWithIds.put(com.dalvenix.R.id.list_layout, 21);
        sViewsWithIds.put(com.dalvenix.R.id.list_title, 22);
        sViewsWithIds.put(com.dalvenix.R.id.list_refresh, 23);
        sViewsWithIds.put(com.dalvenix.R.id.line, 24);
        sViewsWithIds.put(com.dalvenix.R.id.down_layout, 25);
        sViewsWithIds.put(com.dalvenix.R.id.empty_transparent, 26);
    }

    // dirty flags
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout constraintRoot;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean switchOn = this.switchOn;
        Boolean emptyVisible = this.emptyVisible;
        List<WifiItem> wifiList = this.wifiList;
        Boolean compactMode = this.compactMode;
        ItemListener listState = this.listState;
        Boolean loading = this.loading;
        WifiListItem model = this.model;
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x1226 covers full invalidation, model, compactMode, emptyVisible and switchOn,
        // which together are every input of the action text.
        long actionDirty = dirtyFlags & 0x1226L;
        boolean wifiClosed;
        if (actionDirty != 0L) {
            // safeUnbox turns null into false, so a null compactMode counts as wifi closed. When
            // wifi is not closed, bit 0x200000 opens the model branch below. Bit 0x400000 is set
            // but no mask in this method reads it.
            wifiClosed = !ViewDataBinding.safeUnbox(compactMode);
            if (actionDirty != 0L) {
                if (wifiClosed) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            wifiClosed = false;
        }
        // Loading is unboxed only when its own bit or full invalidation is set; otherwise the
        // value is never used.
        boolean loadingValue = (dirtyFlags & 0x1100L) != 0L ? ViewDataBinding.safeUnbox(loading) : false;
        long titleDirty = dirtyFlags & 0x1400L;
        boolean titleIsNull;
        if (titleDirty != 0L) {
            titleIsNull = title == null;
            if (titleDirty != 0L) {
                dirtyFlags |= titleIsNull ? 0x4000L : 0x2000L;
            }
        } else {
            titleIsNull = false;
        }
        // A null title is replaced by the wifi_round string before it is set on the view.
        if ((dirtyFlags & 0x1400L) != 0L) {
            if (titleIsNull) {
                title = rootView.getResources().getString(com.dalvenix.R.string.wifi_round);
            }
        } else {
            title = null;
        }
        // Bit 0x200000 (wifi not closed) leads to a null check: a null model sets 0x100000 and a
        // present model sets 0x80000.
        long modelCheckDirty = dirtyFlags & 0x200000L;
        boolean modelIsNull;
        if (modelCheckDirty != 0L) {
            modelIsNull = model == null;
            if (modelCheckDirty != 0L) {
                if (modelIsNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            modelIsNull = false;
        }
        // With no model, emptyVisible picks the path. True sets 0x40000 and later yields
        // title_un_connect_1, while false sets 0x20000 and falls through to the switch text.
        long emptyDirty = dirtyFlags & 0x100000L;
        boolean emptyVisibleValue;
        if (emptyDirty != 0L) {
            emptyVisibleValue = ViewDataBinding.safeUnbox(emptyVisible);
            if (emptyDirty != 0L) {
                if (emptyVisibleValue) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            emptyVisibleValue = false;
        }
        long validDirty = dirtyFlags & 0x80000L;
        boolean modelInvalid;
        if (validDirty != 0L) {
            // A null model would count as invalid here, though this branch runs only when the
            // model is present.
            modelInvalid = !(model != null ? model.isValid() : false);
            if (validDirty != 0L) {
                if (modelInvalid) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            modelInvalid = false;
        }
        // Status text of the current action: closed, not connected or connected to the model's network
        int switchTextId = com.dalvenix.R.string.title_connect_unknown;
        long switchDirty = dirtyFlags & 0x20000L;
        String statusText;
        if (switchDirty != 0L) {
            boolean switchOnValue = ViewDataBinding.safeUnbox(switchOn);
            if (switchDirty != 0L) {
                dirtyFlags |= switchOnValue ? 0x10000L : 0x8000L;
            }
            Resources resources;
            // With the switch on, the id stays at title_connect_unknown; with it off,
            // title_un_connect is used.
            if (switchOnValue) {
                resources = currentAction.getResources();
            } else {
                resources = currentAction.getResources();
                switchTextId = com.dalvenix.R.string.title_un_connect;
            }
            statusText = resources.getString(switchTextId);
        } else {
            statusText = null;
        }
        String connectedText;
        // For a valid model, its SSID is formatted into title_connected.
        if ((dirtyFlags & 0x800000L) != 0L) {
            String ssid = model != null ? model.getSsid() : null;
            connectedText = currentAction.getResources().getString(com.dalvenix.R.string.title_connected, ssid);
        } else {
            connectedText = null;
        }
        // Each derived bit either keeps or overrides the text it guards, and a cleared bit sets
        // that text to null, so only the branch actually taken reaches actionText.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (emptyVisibleValue) {
                statusText = currentAction.getResources().getString(com.dalvenix.R.string.title_un_connect_1);
            }
        } else {
            statusText = null;
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (modelInvalid) {
                connectedText = currentAction.getResources().getString(com.dalvenix.R.string.title_connect_unknown);
            }
        } else {
            connectedText = null;
        }
        // Example: compactMode true, model null, emptyVisible false and switchOn false set
        // 0x200000, 0x100000 and 0x20000. statusText becomes title_un_connect, and this step keeps
        // it because the model is null.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (!modelIsNull) {
                statusText = connectedText;
            }
        } else {
            statusText = null;
        }
        long actionTextDirty = 0x1226L & dirtyFlags;
        // When wifi is closed, the wifi_closed string replaces any status text.
        String actionText = actionTextDirty != 0L
                ? wifiClosed ? currentAction.getResources().getString(com.dalvenix.R.string.wifi_closed) : statusText
                : null;
        if ((dirtyFlags & 0x1400L) != 0L) {
            TextBindingAdapter.setText(rootView, title);
        }
        // downLayout and listLayout share the same click listener.
        if ((0x1800L & dirtyFlags) != 0L) {
            this.downLayout.setOnClickListener(clickListener);
            this.listLayout.setOnClickListener(clickListener);
        }
        if (actionTextDirty != 0L) {
            TextBindingAdapter.setText(currentAction, actionText);
        }
        // List contents, click handling and loading state reach the list view through separate
        // adapter calls, each made only when its own bit or full invalidation is set.
        if ((0x1010L & dirtyFlags) != 0L) {
            WifiListBindingAdapter.bindWifis(this.wifiListView, wifiList);
        }
        if ((0x1040L & dirtyFlags) != 0L) {
            WifiListBindingAdapter.bindWifiClick(this.wifiListView, listState);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            WifiListBindingAdapter.bindLoading(this.wifiListView, loadingValue);
        }
        // Runs on every pass, so pending changes in the included options layout are applied along
        // with this one.
        ViewDataBinding.executeBindingsOn(wifiBinding);
    }

    /**
     * Sets only the full-invalidation bit, which every mask includes, and then invalidates the
     * included binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        wifiBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any of its own bits is set or when the included binding has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (wifiBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter below follows the same steps: store the value, set its bit under the lock,
     * notify the property id, then request a rebind.
     */
    @Override
    public void setSwitchOn(Boolean SwitchOn) {
        this.switchOn = SwitchOn;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEmptyVisible(Boolean EmptyVisible) {
        this.emptyVisible = EmptyVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setWifiList(List<WifiItem> WifiList) {
        this.wifiList = WifiList;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCompactMode(Boolean CompactMode) {
        this.compactMode = CompactMode;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setListState(ItemListener ListState) {
        this.listState = ListState;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setModel(WifiListItem Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTitleText(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    @Override
    public void setLocked(Boolean Locked) {
        this.locked = Locked;
    }

    @Override
    public void setPinned(Boolean Pinned) {
        this.pinned = Pinned;
    }

    /**
     * Local field 0 is the included options binding; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeObservable((BaseWifiBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only an all-properties change (field id 0) sets bit 0x1 and returns true, and changes to a
     * single property are ignored. No mask in executeBindings includes bit 0x1, so its only effect
     * is that hasPendingBindings reports true.
     */
    public final boolean onChangeObservable(BaseWifiBinding Observable, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the 27 bound views and included bindings in the inflated tree, then passes that array
     * to the main constructor.
     */
    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot of the bindings array to its view type in the order the superclass
     * constructor expects. Slot 4 is kept here as constraintRoot.
     */
    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[10], (TextView) bindings[16], (TextView) bindings[5],
                (ScrollChild) bindings[25], (View) bindings[26], (ConstraintLayout) bindings[8], (View) bindings[24],
                (ConstraintLayout) bindings[21], (ImageView) bindings[23], (FrameLayout) bindings[22],
                (View) bindings[18], (LinearLayout) bindings[19], (ScrollConstraintLayout) bindings[0],
                (TextRefreshHead) bindings[20], (ScrollFrameLayout) bindings[17], (BaseWifiBinding) bindings[7],
                (View) bindings[9], (LinearLayout) bindings[11], (ImageView) bindings[3],
                (LinearLayout) bindings[15], (ImageView) bindings[2], (TextView) bindings[1],
                (ImageView) bindings[14], (ImageView) bindings[12], (ConstraintLayout) bindings[13],
                (WifiList) bindings[6]);
        // Clears the tags on the bound views now that they are held in fields.
        this.rootView.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[4];
        this.constraintRoot.setTag(null);
        this.lineView.setTag(null);
        // Registers the included options binding as a child of this binding.
        setContainedBinding(wifiBinding);
        this.downLayout.setTag(null);
        this.listLayout.setTag(null);
        this.currentAction.setTag(null);
        this.wifiListView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with the full-invalidation bit and schedules
        // the first complete bind.
        invalidateAll();
    }
}
