/*
 * Binds a Wi-Fi connection card layout to a set of state values. Each setter stores its value,
 * sets one dirty bit and schedules a rebind, and executeBindings later turns the collected bits
 * into view updates. The low sixteen bits of mDirtyFlags mark which inputs changed, and bit
 * 0x10000 means everything. Bit 1 is driven by the signal-level ObservableBoolean of the current
 * WifiListItem through onFieldChange. Inside executeBindings, local copies of both flag words gain
 * extra bits that record which side of each condition was taken, so later stages read only the
 * operands they need. The derived texts, drawables and visibilities are pushed to the views, the
 * WifiViewFlipper and the OptionList only when one of their inputs is dirty.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvenix.ui.view.WifiViewFlipper;
import com.torsara.ui.OptionList;
import com.torsara.ui.ScaleTextView;

import java.util.List;

public class WifiConnectCardBinding extends BaseWifiBinding {
    /**
     * No included sub-layouts, so mapBindings gets null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id and placed at the slot
     * given here (16 to 19), next to the views located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ImageView connectIcon;
    public final WifiViewFlipper viewFlipper;
    public final TextView descText;
    public final ImageView linkIcon;
    public final TextView titleText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10000
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Only executeBindings' local copy ever gains bits; the field itself is only reset to zero,
     * yet hasPendingBindings still checks it.
     */
    public long mDirtyFlagsHigh = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalvenix.R.id.connect_desc, 16);
        sViewsWithIds.put(com.dalvenix.R.id.auto_connect_view, 17);
        sViewsWithIds.put(com.dalvenix.R.id.right_barrier, 18);
        sViewsWithIds.put(com.dalvenix.R.id.line, 19);
    }

    public WifiConnectCardBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the root for 20 views. Tagged views land at their tag index and id-only views at
        // the index registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public WifiConnectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one local observable slot, which updateRegistration(0, ...) later
        // uses for the signal-level ObservableBoolean. Each cast takes a fixed array index, so the
        // indexes must match the slots that mapBindings filled, or a ClassCastException or wrong
        // view results.
        super(bindingComponent, root, 1, (FrameLayout) bindings[14],
                (ScaleTextView) bindings[17], (ScaleTextView) bindings[10],
                (FrameLayout) bindings[9], (FrameLayout) bindings[16],
                (TextView) bindings[1], (FrameLayout) bindings[11],
                (View) bindings[19], (ImageView) bindings[7],
                (OptionList) bindings[15], (Barrier) bindings[18],
                (ScaleTextView) bindings[4], (LinearLayout) bindings[5],
                (FrameLayout) bindings[3], (ConstraintLayout) bindings[0]);

        // The base-class view fields are already assigned by the super call. Clearing the tags
        // that mapBindings relied on removes the binding markers from the views.
        this.cardLayout.setTag(null);
        this.connectText.setTag(null);
        this.guideLayout.setTag(null);
        this.connectTitle.setTag(null);
        this.connectLayout.setTag(null);

        // The five views owned by this class come from slots 12, 13, 2, 6 and 8 and get the same
        // tag clearing.
        this.connectIcon = (ImageView) bindings[12];
        this.connectIcon.setTag(null);
        this.descText = (TextView) bindings[13];
        this.descText.setTag(null);
        this.viewFlipper = (WifiViewFlipper) bindings[2];
        this.viewFlipper.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.linkIcon = (ImageView) bindings[8];
        this.linkIcon.setTag(null);
        this.linkText.setTag(null);
        this.optionList.setTag(null);
        this.statusText.setTag(null);
        this.linkLayout.setTag(null);
        this.mapLayout.setTag(null);
        this.rootLayout.setTag(null);

        // Links the root view to this binding instance.
        setRootTag(root);

        // Sets the 0x10000 bit so the first pass evaluates and applies every expression.
        invalidateAll();
    }

    /**
     * Like every setter here, it stores the value, ORs its own bit under the same lock that
     * executeBindings takes, notifies observers with its property id and requests a rebind. Bit
     * 512 (0x200) appears only in masks 0x11200, 0x11300 and 0x11f03, so it drives the
     * connectLayout and linkIcon visibility stages.
     */
    @Override
    public void setAutoConnect(Boolean autoConnect) {
        this.autoConnect = autoConnect;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 2 appears only in masks 0x11c03 and 0x11f03, so it can change the linkText and mapLayout
     * visibilities but never the title or the flipper.
     */
    @Override
    public void setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Handles changes of the signal-level observable registered in slot 0. Field id 0 sets bit 1,
     * which belongs to masks 0x11c01, 0x11c03 and 0x11f03, and returning true reports that a
     * rebind is needed. Any other id is ignored and returns false.
     */
    public final boolean onStateChange(ObservableBoolean observable, int property) {
        if (property == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || this.mDirtyFlagsHigh != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536L;
            this.mDirtyFlagsHigh = 0L;
        }
        requestRebind();
    }

    @Override
    public void setHasPassword(Boolean hasPassword) {
        this.hasPassword = hasPassword;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setConnectGuide(Boolean connectGuide) {
        this.connectGuide = connectGuide;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLinkActive(Boolean linkActive) {
        this.linkActive = linkActive;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setWifiInfo(WifiListItem wifiInfo) {
        this.wifiInfo = wifiInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setWifiStatus(WifiFlipperData wifiStatus) {
        this.wifiStatus = wifiStatus;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Evaluates each expression whose inputs are dirty, then applies the results. Each stage tests
     * a mask of input bits, computes a value, and ORs a branch bit into the local dirtyFlags or
     * dirtyFlagsHigh to name the operand a later stage must fetch. Later stages test those branch
     * bits instead of the inputs. A stage can set a bit that an earlier stage already tested, so
     * several stages are repeated further down. The local words are dropped at the end, and branch
     * bits never reach the fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        long dirtyFlagsHigh = 0L;
        // The snapshot and the reset happen together under the lock. A setter that runs during
        // this pass therefore leaves its bit for the next pass instead of being cleared by this
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlagsHigh = this.mDirtyFlagsHigh;
            this.mDirtyFlagsHigh = 0L;
        }
        // Each input is read once. Later stages use these locals even if a field changes on
        // another thread during the pass.
        Boolean wifiEnabled = this.wifiEnabled;
        Boolean wifiClosed = this.wifiClosed;
        Boolean connectGuide = this.connectGuide;
        View.OnClickListener clickHandler = this.clickHandler;
        Boolean linkActive = this.linkActive;
        UserSettings userSettings = this.userSettings;
        Boolean mapGuide = this.mapGuide;
        Boolean hasPassword = this.hasPassword;
        Boolean autoConnect = this.autoConnect;
        Boolean autoConnectOn = this.autoConnectOn;
        Boolean connected = this.connected;
        WifiListItem wifiInfo = this.wifiInfo;
        WifiFlipperData wifiStatus = this.wifiStatus;
        List<MenuOption> items = this.items;
        int progress = this.progress;
        // Mask 0x110a4 covers invalidate, wifiInfo, mapGuide, linkActive and wifiClosed, which are
        // all the inputs of the connectTitle text.
        long wifiClosedFlags = dirtyFlags & 0x110a4L;
        boolean wifiOpen;
        boolean wifiClosedValue;
        // safeUnbox turns a null Boolean into false. When wifiOpen is false, bit 0x20000000000
        // asks the title stage to use titleValue. When it is true, bit 0x40000000000 is set and
        // the title becomes the wifi_closed string.
        if (wifiClosedFlags != 0L) {
            wifiClosedValue = ViewDataBinding.safeUnbox(wifiClosed);
            wifiOpen = !wifiClosedValue;
            if (wifiClosedFlags != 0L) {
                if (wifiOpen) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            wifiClosedValue = false;
            wifiOpen = false;
        }
        String defaultTitle = null;
        // Example: connectGuide TRUE gives connect_desc_guide with the top_link_connect_guide
        // drawable. FALSE or null gives map_desc with top_map_guide.
        long connectGuideFlags = dirtyFlags & 0x10008L;
        String descTextValue;
        Drawable connectIconDrawable;
        if (connectGuideFlags != 0L) {
            boolean connectGuideValue = ViewDataBinding.safeUnbox(connectGuide);
            if (connectGuideFlags != 0L) {
                long flagsWithText;
                long drawableFlag;
                if (connectGuideValue) {
                    flagsWithText = dirtyFlags | 0x1000000000L;
                    drawableFlag = 274877906944L;
                } else {
                    flagsWithText = dirtyFlags | 0x800000000L;
                    drawableFlag = 137438953472L;
                }
                dirtyFlags = flagsWithText | drawableFlag;
            }
            Resources descResources;
            int descResId;
            if (connectGuideValue) {
                descResources = this.descText.getResources();
                descResId = com.dalvenix.R.string.connect_desc_guide;
            } else {
                descResources = this.descText.getResources();
                descResId = com.dalvenix.R.string.map_desc;
            }
            descTextValue = descResources.getString(descResId);
            connectIconDrawable = ContextDrawableHelper.getDrawable(this.connectIcon.getContext(),
                    connectGuideValue ? com.dalvenix.R.drawable.top_link_connect_guide : com.dalvenix.R.drawable.top_map_guide);
        } else {
            descTextValue = null;
            connectIconDrawable = null;
        }
        float linkIconTranslation;
        Drawable linkIconDrawable;
        boolean linkActiveValue;
        if ((dirtyFlags & 0x10020L) != 0L) {
            linkActiveValue = ViewDataBinding.safeUnbox(linkActive);
            if ((dirtyFlagsHigh & 0x8000L) != 0L) {
                dirtyFlags |= linkActiveValue ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x10020L) != 0L) {
                long linkActiveHighFlag;
                if (linkActiveValue) {
                    dirtyFlags |= 0x400000000L;
                    linkActiveHighFlag = 1024L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    linkActiveHighFlag = 512L;
                }
                dirtyFlagsHigh |= linkActiveHighFlag;
            }
            // A true linkActive picks icon_link_no_position, while false or null picks
            // icon_link_nothing. Either way the x-translation is read from the dp_16 dimension.
            linkIconDrawable = ContextDrawableHelper.getDrawable(this.linkIcon.getContext(),
                    linkActiveValue ? com.dalvenix.R.drawable.icon_link_no_position : com.dalvenix.R.drawable.icon_link_nothing);
            if (linkActiveValue) {
                linkIconTranslation = this.linkIcon.getResources().getDimension(com.dalvenix.R.dimen.dp_16);
            } else {
                linkIconTranslation = this.linkIcon.getResources().getDimension(com.dalvenix.R.dimen.dp_16);
            }
        } else {
            linkIconDrawable = null;
            linkIconTranslation = 0.0F;
            linkActiveValue = false;
        }
        boolean mapGuideValue;
        // The value also reaches the flipper. The title bit tested inside is set only later, by
        // the missing-info check, so the title part of this stage is repeated after that check.
        if ((dirtyFlags & 0x10080L) != 0L) {
            mapGuideValue = ViewDataBinding.safeUnbox(mapGuide);
            if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                if (mapGuideValue) {
                    dirtyFlagsHigh |= 0x10000L;
                } else {
                    dirtyFlagsHigh |= 0x8000L;
                }
            }
        } else {
            mapGuideValue = false;
        }
        boolean autoConnectOnValue;
        // autoConnectOn and connected are read here for the flipper, only when their own bits or
        // invalidate are dirty.
        if ((dirtyFlags & 0x10400L) != 0L) {
            autoConnectOnValue = ViewDataBinding.safeUnbox(autoConnectOn);
        } else {
            autoConnectOnValue = false;
        }
        boolean connectedValue;
        if ((dirtyFlags & 0x10800L) != 0L) {
            connectedValue = ViewDataBinding.safeUnbox(connected);
        } else {
            connectedValue = false;
        }
        // Bit recorded by the password stage when cardLayout ends up hidden.
        long passwordHiddenFlag = 33554432L;
        int wifiInfoMissing;
        int wifiInfoPresent;
        // Mask 0x11f03 is the union of every input whose stage depends on whether wifiInfo is
        // null. With null info, the checks below request autoConnect (bit 0x100000000),
        // hasPassword (high bit 0x4000) and the map-guide title (0x1000000000000000). With
        // non-null info they request the connected title (0x800000000000000) and the validity
        // check for the link icon (high bit 0x80000).
        if ((dirtyFlags & 0x11f03L) != 0L) {
            if (wifiInfo == null) {
                wifiInfoMissing = 1;
            } else {
                wifiInfoMissing = 0;
            }
            if ((dirtyFlags & 0x11200L) != 0L) {
                dirtyFlags |= wifiInfoMissing != 0 ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (wifiInfoMissing != 0) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            if ((dirtyFlags & 0x11100L) != 0L) {
                dirtyFlagsHigh |= wifiInfoMissing != 0 ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x11300L) != 0L) {
                if (wifiInfoMissing != 0) {
                    dirtyFlagsHigh |= 0x100000L;
                } else {
                    dirtyFlagsHigh |= 0x80000L;
                }
            }
            long infoFlags = dirtyFlags & 0x11c03L;
            if (infoFlags != 0L) {
                if (wifiInfoMissing != 0) {
                    dirtyFlagsHigh |= 0x4000000L;
                } else {
                    dirtyFlagsHigh |= 0x2000000L;
                }
            }
            // With non-null info, bit 0x1000000 asks for autoConnectOn to be read. High bit 0x10
            // asks for isValid on mask 0x11c01.
            if (infoFlags != 0L) {
                if (wifiInfo != null) {
                    wifiInfoPresent = 1;
                } else {
                    wifiInfoPresent = 0;
                }
                if (infoFlags != 0L) {
                    if (wifiInfoPresent != 0) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11c01L) != 0L) {
                    dirtyFlagsHigh |= wifiInfoPresent != 0 ? 16L : 8L;
                }
            } else {
                wifiInfoPresent = 0;
            }
        } else {
            wifiInfoMissing = 0;
            wifiInfoPresent = 0;
        }
        // Example: progress 40 gives "40%", hides statusText (8) and shows linkLayout (0).
        // progress -1 gives "-1%", shows statusText and hides linkLayout.
        long progressFlags = dirtyFlags & 0x18000L;
        int noProgressVisibility;
        int progressVisibility;
        String progressText;
        if (progressFlags != 0L) {
            int progressUnknown;
            if (progress == -1) {
                progressUnknown = 1;
            } else {
                progressUnknown = 0;
            }
            progressText = progress + "%";
            if (progressFlags != 0L) {
                long progressHighFlag;
                if (progressUnknown != 0) {
                    dirtyFlags |= 0x1000000000000L;
                    progressHighFlag = 4096L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    progressHighFlag = 2048L;
                }
                dirtyFlagsHigh |= progressHighFlag;
            }
            if (progressUnknown != 0) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
            if (progressUnknown != 0) {
                noProgressVisibility = 0;
            } else {
                noProgressVisibility = 8;
            }
        } else {
            progressText = null;
            noProgressVisibility = 0;
            progressVisibility = 0;
        }
        // autoConnectOff is needed only when info is present, and it is the negation of the
        // unboxed autoConnectOn.
        long wifiInfoPresentFlags = dirtyFlags & 0x1000000L;
        boolean autoConnectOff;
        if (wifiInfoPresentFlags != 0L) {
            autoConnectOnValue = ViewDataBinding.safeUnbox(autoConnectOn);
            autoConnectOff = !autoConnectOnValue;
            if (wifiInfoPresentFlags != 0L) {
                if (autoConnectOff) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        } else {
            autoConnectOff = false;
        }
        // If only mapGuide, linkActive or wifiClosed changed, mask 0x11f03 was not hit, so
        // wifiInfoMissing is worked out again here for the title path.
        long wifiOpenFlags = dirtyFlags & 0x20000000000L;
        boolean infoValid;
        if (wifiOpenFlags != 0L || (dirtyFlagsHigh & 0x10L) != 0L) {
            if (wifiOpenFlags != 0L) {
                if (wifiInfo == null) {
                    wifiInfoMissing = 1;
                } else {
                    wifiInfoMissing = 0;
                }
                if ((dirtyFlags & 0x11200L) != 0L) {
                    dirtyFlags |= wifiInfoMissing != 0 ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    if (wifiInfoMissing != 0) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                if ((dirtyFlags & 0x11100L) != 0L) {
                    dirtyFlagsHigh |= wifiInfoMissing != 0 ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x11300L) != 0L) {
                    if (wifiInfoMissing != 0) {
                        dirtyFlagsHigh |= 0x100000L;
                    } else {
                        dirtyFlagsHigh |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x11c03L) != 0L) {
                    if (wifiInfoMissing != 0) {
                        dirtyFlagsHigh |= 0x4000000L;
                    } else {
                        dirtyFlagsHigh |= 0x2000000L;
                    }
                }
            }
            // isValid is called only with non-null info and only when high bit 0x10 asked for it.
            if ((dirtyFlagsHigh & 0x10L) != 0L && wifiInfo != null) {
                infoValid = wifiInfo.isValid();
            } else {
                infoValid = false;
            }
        } else {
            infoValid = false;
        }
        // presentAndValid is true only for non-null, valid info, and only in that case is the
        // signal observable read below.
        long presentValidFlags = dirtyFlags & 0x11c01L;
        boolean presentAndValid;
        if (presentValidFlags != 0L) {
            if (wifiInfoPresent != 0) {
                presentAndValid = infoValid;
            } else {
                presentAndValid = false;
            }
            if (presentValidFlags != 0L) {
                dirtyFlags |= presentAndValid ? 1125899906842624L : 562949953421312L;
            }
        } else {
            presentAndValid = false;
        }
        // Repeats the map-guide title stage, now that the missing-info check may have set
        // 0x1000000000000000. mapGuide FALSE sets high bit 0x8000, which selects the linkActive
        // title below.
        long mapGuideFlags = dirtyFlags & 0x1000000000000000L;
        if (mapGuideFlags != 0L) {
            mapGuideValue = ViewDataBinding.safeUnbox(mapGuide);
            if (mapGuideFlags != 0L) {
                if (mapGuideValue) {
                    dirtyFlagsHigh |= 0x10000L;
                } else {
                    dirtyFlagsHigh |= 0x8000L;
                }
            }
        }
        boolean hasPasswordValue;
        // hasPassword and autoConnect are unboxed only when the missing-info check asked for them.
        if ((dirtyFlagsHigh & 0x4000L) != 0L) {
            hasPasswordValue = ViewDataBinding.safeUnbox(hasPassword);
        } else {
            hasPasswordValue = false;
        }
        boolean autoConnectValue;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            autoConnectValue = ViewDataBinding.safeUnbox(autoConnect);
        } else {
            autoConnectValue = false;
        }
        if ((dirtyFlagsHigh & 0x2000000L) != 0L) {
            autoConnectOnValue = ViewDataBinding.safeUnbox(autoConnectOn);
            autoConnectOff = !autoConnectOnValue;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (autoConnectOff) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        boolean infoMissingOrInvalid;
        boolean infoValidValue;
        boolean infoInvalid;
        boolean signalValue;
        ObservableBoolean signalObservable;
        // The signal and validity work is skipped unless one of three branch bits asked for it:
        // signal needed (0x4000000000000), connected-title path (0x800000000000000) or link-icon
        // validity (high bit 0x80000).
        if ((dirtyFlags & 0x804000000000000L) == 0L && (dirtyFlagsHigh & 0x80000L) == 0L) {
            signalObservable = null;
            signalValue = false;
            infoMissingOrInvalid = false;
            infoValidValue = false;
            infoInvalid = false;
        } else {
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                if (wifiInfo != null) {
                    signalObservable = wifiInfo.getSignalLevelObservable();
                } else {
                    signalObservable = null;
                }
                // Registering the observable in slot 0 makes its later changes arrive through
                // onFieldChange as bit 1.
                updateRegistration(0, signalObservable);
                if (signalObservable != null) {
                    signalValue = signalObservable.get();
                } else {
                    signalValue = false;
                }
                if ((dirtyFlagsHigh & 0x20000L) != 0L) {
                    dirtyFlags |= signalValue ? 268435456L : 134217728L;
                }
            } else {
                signalObservable = null;
                signalValue = false;
            }
            // For the connected-title path, infoInvalid picks between the SSID title (high bit
            // 0x20) and the unknown title (high bit 0x40).
            long unknownTitleFlags = dirtyFlags & 0x800000000000000L;
            if (unknownTitleFlags != 0L) {
                if (wifiInfo != null) {
                    infoValidValue = wifiInfo.isValid();
                } else {
                    infoValidValue = false;
                }
                infoInvalid = !infoValidValue;
                if (unknownTitleFlags != 0L) {
                    dirtyFlagsHigh |= infoInvalid ? 64L : 32L;
                }
            } else {
                infoValidValue = false;
                infoInvalid = false;
            }
            // For the link icon with non-null info, infoMissingOrInvalid is the negation of
            // isValid; null info sets it to true further down.
            if ((dirtyFlagsHigh & 0x80000L) != 0L) {
                infoMissingOrInvalid = !(wifiInfo != null ? wifiInfo.isValid() : infoValid);
            } else {
                infoMissingOrInvalid = false;
            }
        }
        // Example: null info with autoConnect TRUE shows connectLayout (0). Any non-null info
        // forces the value to false, so it hides (8).
        long autoConnectFlags = dirtyFlags & 0x11200L;
        int autoConnectVisibility;
        if (autoConnectFlags != 0L) {
            if (wifiInfoMissing == 0) {
                autoConnectValue = false;
            }
            if (autoConnectFlags != 0L) {
                dirtyFlags |= autoConnectValue ? 18014398509481984L : 9007199254740992L;
            }
            autoConnectVisibility = autoConnectValue ? 0 : 8;
        } else {
            autoConnectVisibility = 0;
        }
        // validWithSignal needs non-null, valid info and a true signal observable.
        long signalFlags = dirtyFlags & 0x11c01L;
        boolean validWithSignal;
        if (signalFlags != 0L) {
            if (presentAndValid) {
                validWithSignal = signalValue;
            } else {
                validWithSignal = false;
            }
            if (signalFlags != 0L) {
                dirtyFlags |= validWithSignal ? 70368744177664L : 35184372088832L;
            }
        } else {
            validWithSignal = false;
        }
        // Example: cardLayout is visible only for null info with hasPassword TRUE. Non-null info
        // forces 8.
        long passwordFlags = dirtyFlags & 0x11100L;
        int passwordVisibility;
        if (passwordFlags != 0L) {
            if (wifiInfoMissing == 0) {
                hasPasswordValue = false;
            }
            if (passwordFlags != 0L) {
                dirtyFlags |= hasPasswordValue ? 67108864L : passwordHiddenFlag;
            }
            passwordVisibility = hasPasswordValue ? 0 : 8;
        } else {
            passwordVisibility = 0;
        }
        // Null info counts as missing or invalid, so it always takes the 0x100000000000 branch,
        // which asks for autoConnect.
        long linkIconFlags = dirtyFlags & 0x11300L;
        if (linkIconFlags != 0L) {
            if (wifiInfoMissing != 0) {
                infoMissingOrInvalid = true;
            }
            if (linkIconFlags != 0L) {
                dirtyFlags |= infoMissingOrInvalid ? 17592186044416L : 8796093022208L;
            }
        } else {
            infoMissingOrInvalid = false;
        }
        // missingOrAutoOff is true for null info or for autoConnectOn that is false or null.
        // Otherwise bit 0x8000000000000000 asks for the validity check.
        long statusFlags = dirtyFlags & 0x11c03L;
        boolean missingOrAutoOff;
        if (statusFlags != 0L) {
            if (wifiInfoMissing != 0) {
                missingOrAutoOff = true;
            } else {
                missingOrAutoOff = autoConnectOff;
            }
            if (statusFlags != 0L) {
                if (missingOrAutoOff) {
                    dirtyFlagsHigh |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        } else {
            missingOrAutoOff = false;
        }
        // Repeats the linkActive read for the title, because the high bit 0x8000 that asks for it
        // was only set by the mapGuide stage above. A true linkActive gives title_connect_unknown,
        // false gives title_un_connect.
        long unknownTitleHighFlags = dirtyFlagsHigh & 0x8000L;
        String titleValue;
        if (unknownTitleHighFlags != 0L) {
            linkActiveValue = ViewDataBinding.safeUnbox(linkActive);
            if (unknownTitleHighFlags != 0L) {
                dirtyFlags |= linkActiveValue ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x10020L) != 0L) {
                long linkActiveHighFlag;
                if (linkActiveValue) {
                    dirtyFlags |= 0x400000000L;
                    linkActiveHighFlag = 1024L;
                } else {
                    dirtyFlags |= 0x200000000L;
                    linkActiveHighFlag = 512L;
                }
                dirtyFlagsHigh |= linkActiveHighFlag;
            }
            if (linkActiveValue) {
                titleValue = this.connectTitle.getResources().getString(com.dalvenix.R.string.title_connect_unknown);
            } else {
                titleValue = this.connectTitle.getResources().getString(com.dalvenix.R.string.title_un_connect);
            }
        } else {
            titleValue = null;
        }
        // infoInvalid is recomputed here for the status chain whenever info is present and
        // autoConnectOn is true.
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            if (wifiInfo != null) {
                infoValidValue = wifiInfo.isValid();
            }
            infoInvalid = !infoValidValue;
            if ((dirtyFlags & 0x800000000000000L) != 0L) {
                dirtyFlagsHigh |= infoInvalid ? 64L : 32L;
            }
        }
        boolean autoConnectOffShown;
        // autoConnectOffShown is true when autoConnect is false or null, read only when the
        // link-icon chain asked for it.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            autoConnectOffShown = !ViewDataBinding.safeUnbox(autoConnect);
        } else {
            autoConnectOffShown = false;
        }
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            autoConnectOnValue = ViewDataBinding.safeUnbox(autoConnectOn);
            autoConnectOff = !autoConnectOnValue;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (autoConnectOff) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        // The link icon needs missing or invalid info together with autoConnect off. Only then is
        // hasPassword read, through bit 0x40000000.
        long linkIconVisibleFlags = dirtyFlags & 0x11300L;
        if (linkIconVisibleFlags != 0L) {
            if (!infoMissingOrInvalid) {
                autoConnectOffShown = false;
            }
            if (linkIconVisibleFlags != 0L) {
                dirtyFlags |= autoConnectOffShown ? 1073741824L : 536870912L;
            }
        } else {
            autoConnectOffShown = false;
        }
        // signalAndAutoOff adds autoConnectOn false to validWithSignal. Its true branch, bit
        // 0x40000, asks for connected to be read.
        long signalAutoOffFlags = dirtyFlags & 0x11c01L;
        boolean signalAndAutoOff;
        if (signalAutoOffFlags != 0L) {
            if (validWithSignal) {
                signalAndAutoOff = autoConnectOff;
            } else {
                signalAndAutoOff = false;
            }
            if (signalAutoOffFlags != 0L) {
                if (signalAndAutoOff) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            signalAndAutoOff = false;
        }
        // missingAutoOffOrInvalid is true for null info, autoConnectOn off, or invalid info. Its
        // false branch, high bit 0x20000, asks for the signal observable.
        long hideStatusFlags = dirtyFlags & 0x11c03L;
        boolean missingAutoOffOrInvalid;
        if (hideStatusFlags != 0L) {
            if (missingOrAutoOff) {
                missingAutoOffOrInvalid = true;
            } else {
                missingAutoOffOrInvalid = infoInvalid;
            }
            if (hideStatusFlags != 0L) {
                if (missingAutoOffOrInvalid) {
                    dirtyFlagsHigh |= 0x40000L;
                } else {
                    dirtyFlagsHigh |= 0x20000L;
                }
            }
        } else {
            missingAutoOffOrInvalid = false;
        }
        // With null info and mapGuide TRUE the title becomes title_un_connect. Otherwise the
        // linkActive choice made above is kept. Without the map-guide bit the value is cleared,
        // leaving the non-null case to connectedTitle.
        if ((dirtyFlags & 0x1000000000000000L) != 0L) {
            if (mapGuideValue) {
                titleValue = this.connectTitle.getResources().getString(com.dalvenix.R.string.title_un_connect);
            }
        } else {
            titleValue = null;
        }
        // Repeats the signal read, because high bit 0x20000 was set only by the status chain just
        // above.
        long signalHighFlags = dirtyFlagsHigh & 0x20000L;
        if (signalHighFlags != 0L) {
            if (wifiInfo != null) {
                signalObservable = wifiInfo.getSignalLevelObservable();
            }
            updateRegistration(0, signalObservable);
            if (signalObservable != null) {
                signalValue = signalObservable.get();
            }
            if (signalHighFlags != 0L) {
                dirtyFlags |= signalValue ? 268435456L : 134217728L;
            }
        }
        String connectedTitle;
        // title_connected is formatted with the item's SSID as its argument.
        if ((dirtyFlagsHigh & 0x20L) != 0L) {
            String wifiName;
            if (wifiInfo != null) {
                wifiName = wifiInfo.getSsid();
            } else {
                wifiName = null;
            }
            connectedTitle = this.connectTitle.getResources().getString(com.dalvenix.R.string.title_connected, wifiName);
        } else {
            connectedTitle = null;
        }
        boolean noPassword;
        // noPassword is read only when the link-icon chain asked for it.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            noPassword = !ViewDataBinding.safeUnbox(hasPassword);
        } else {
            noPassword = false;
        }
        boolean notConnected;
        if ((0x40000L & dirtyFlags) != 0L) {
            connectedValue = ViewDataBinding.safeUnbox(connected);
            notConnected = !connectedValue;
        } else {
            notConnected = false;
        }
        // Example: non-null valid info, signal true, autoConnectOn FALSE and connected FALSE show
        // guideLayout (0). If any one of these fails, it is hidden (8).
        long guideFlags = dirtyFlags & 0x11c01L;
        int guideVisibility;
        if (guideFlags != 0L) {
            boolean showGuide;
            if (signalAndAutoOff) {
                showGuide = notConnected;
            } else {
                showGuide = false;
            }
            if (guideFlags != 0L) {
                dirtyFlagsHigh |= showGuide ? 4194304L : 2097152L;
            }
            if (!showGuide) {
                guideVisibility = 8;
            } else {
                guideVisibility = 0;
            }
        } else {
            guideVisibility = 0;
        }
        // Example: null info, autoConnect FALSE and hasPassword FALSE show linkIcon (0). Valid
        // info or either Boolean TRUE hides it (8).
        long linkIconShownFlags = dirtyFlags & 0x11300L;
        int linkIconVisibility;
        if (linkIconShownFlags != 0L) {
            if (!autoConnectOffShown) {
                noPassword = false;
            }
            if (linkIconShownFlags != 0L) {
                dirtyFlagsHigh |= noPassword ? 4L : 2L;
            }
            if (!noPassword) {
                linkIconVisibility = 8;
            } else {
                linkIconVisibility = 0;
            }
        } else {
            linkIconVisibility = 0;
        }
        // Invalid non-null info replaces the SSID title with title_connect_unknown.
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            if (infoInvalid) {
                connectedTitle = this.connectTitle.getResources().getString(com.dalvenix.R.string.title_connect_unknown);
            }
        } else {
            connectedTitle = null;
        }
        // Non-null info overrides any map-guide or linkActive title with connectedTitle.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (wifiInfoMissing == 0) {
                titleValue = connectedTitle;
            }
        } else {
            titleValue = null;
        }
        // When no title input is dirty, the result is defaultTitle (null), but the setText call
        // below is skipped in that case anyway.
        String statusTitle = (dirtyFlags & 0x110a4L) != 0L
                ? wifiOpen ? this.connectTitle.getResources().getString(com.dalvenix.R.string.wifi_closed) : titleValue
                : defaultTitle;
        // Reading the signal as true (bit 0x10000000) also asks for autoConnectOff again.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            autoConnectOnValue = ViewDataBinding.safeUnbox(autoConnectOn);
            autoConnectOff = !autoConnectOnValue;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (autoConnectOff) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        boolean wifiEnabledValue;
        // wifiEnabled is unboxed only on the autoConnectOn-true side, where autoOffOrEnabled
        // depends on it.
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            wifiEnabledValue = ViewDataBinding.safeUnbox(wifiEnabled);
        } else {
            wifiEnabledValue = false;
        }
        boolean autoOffOrEnabled;
        // autoOffOrEnabled is true for non-null info with autoConnectOn off or wifiEnabled TRUE;
        // null info forces false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            autoOffOrEnabled = autoConnectOff ? true : wifiEnabledValue;
        } else {
            autoOffOrEnabled = false;
        }
        long enabledFlags = dirtyFlags & 0x11c03L;
        if (enabledFlags != 0L) {
            if (wifiInfoPresent == 0) {
                autoOffOrEnabled = false;
            }
            if (enabledFlags != 0L) {
                if (autoOffOrEnabled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            autoOffOrEnabled = false;
        }
        if ((dirtyFlags & 0x100000L) != 0L && wifiInfo != null) {
            infoValidValue = wifiInfo.isValid();
        }
        // infoValidValue keeps isValid only when autoOffOrEnabled holds. Its true branch, high bit
        // 0x1000000, asks for connected.
        long validEnabledFlags = dirtyFlags & 0x11c03L;
        if (validEnabledFlags != 0L) {
            if (!autoOffOrEnabled) {
                infoValidValue = false;
            }
            if (validEnabledFlags != 0L) {
                if (infoValidValue) {
                    dirtyFlagsHigh |= 0x1000000L;
                } else {
                    dirtyFlagsHigh |= 0x800000L;
                }
            }
        } else {
            infoValidValue = false;
        }
        if ((dirtyFlagsHigh & 0x1000000L) != 0L) {
            connectedValue = ViewDataBinding.safeUnbox(connected);
            notConnected = !connectedValue;
        }
        // notConnected now means valid, enabled-or-auto-off info that is not connected. Its true
        // branch, bit 0x10000000000, asks for the signal once more.
        if (validEnabledFlags != 0L) {
            if (!infoValidValue) {
                notConnected = false;
            }
            if (validEnabledFlags != 0L) {
                dirtyFlags |= notConnected ? 1099511627776L : 549755813888L;
            }
        } else {
            notConnected = false;
        }
        int mapLayoutVisibility;
        boolean noSignal;
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (wifiInfo != null) {
                signalObservable = wifiInfo.getSignalLevelObservable();
            }
            // mapLayoutVisibility starts at visible and can only switch to 8 at the end of this
            // chain.
            mapLayoutVisibility = 0;
            updateRegistration(0, signalObservable);
            if (signalObservable != null) {
                signalValue = signalObservable.get();
            }
            if ((dirtyFlagsHigh & 0x20000L) != 0L) {
                dirtyFlags |= signalValue ? 268435456L : 134217728L;
            }
            // noSignal is the negation of the signal observable's value.
            noSignal = !signalValue;
        } else {
            mapLayoutVisibility = 0;
            noSignal = false;
        }
        // autoConnectOff is reused as a scratch value here. It is cleared unless high bit 0x20000
        // is set and the signal is true, and then forced true below whenever
        // missingAutoOffOrInvalid holds.
        if ((dirtyFlagsHigh & 0x20000L) == 0L || !signalValue) {
            autoConnectOff = false;
        }
        // Example: non-null valid info, autoConnectOn FALSE, connected FALSE and a false signal
        // show linkText (0).
        long noSignalFlags = dirtyFlags & 0x11c03L;
        int noSignalVisibility;
        if (noSignalFlags != 0L) {
            if (!notConnected) {
                noSignal = false;
            }
            if (noSignalFlags != 0L) {
                dirtyFlags |= noSignal ? 4503599627370496L : 2251799813685248L;
            }
            if (!noSignal) {
                noSignalVisibility = 8;
            } else {
                noSignalVisibility = 0;
            }
        } else {
            noSignalVisibility = 0;
        }
        long hiddenFlags = dirtyFlags & 0x11c03L;
        if (hiddenFlags != 0L) {
            if (missingAutoOffOrInvalid) {
                autoConnectOff = true;
            }
            if (hiddenFlags != 0L) {
                dirtyFlags |= autoConnectOff ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            autoConnectOff = false;
        }
        // connected is unboxed when the scratch value is false. Otherwise the earlier
        // connectedValue is reused, and it also feeds the flipper below.
        boolean flipperConnected = (dirtyFlags & 0x2000000000000000L) != 0L ? ViewDataBinding.safeUnbox(connected) : connectedValue;
        // Example: non-null valid info, autoConnectOn TRUE, connected FALSE and wifiEnabled FALSE
        // keep mapLayout visible. wifiEnabled TRUE, or null info, hides it (8).
        long mapFlags = dirtyFlags & 0x11c03L;
        boolean hiddenOrConnected;
        if (mapFlags != 0L) {
            if (autoConnectOff) {
                hiddenOrConnected = true;
            } else {
                hiddenOrConnected = flipperConnected;
            }
            if (mapFlags != 0L) {
                dirtyFlagsHigh |= hiddenOrConnected ? 256L : 128L;
            }
        } else {
            hiddenOrConnected = false;
        }
        if ((dirtyFlagsHigh & 0x80L) != 0L) {
            wifiEnabledValue = ViewDataBinding.safeUnbox(wifiEnabled);
        }
        if (mapFlags != 0L) {
            if (hiddenOrConnected) {
                wifiEnabledValue = true;
            }
            if (mapFlags != 0L) {
                dirtyFlags |= wifiEnabledValue ? 72057594037927936L : 36028797018963968L;
            }
            if (wifiEnabledValue) {
                mapLayoutVisibility = 8;
            }
        }
        // Each apply step is guarded by the mask of its own inputs, so unchanged views are not
        // touched. Every mask includes 0x10000, so invalidateAll applies all of them.
        if ((dirtyFlags & 0x11100L) != 0L) {
            this.cardLayout.setVisibility(passwordVisibility);
        }
        // The one handler is shared by connectText, statusText and linkLayout.
        if ((dirtyFlags & 0x10010L) != 0L) {
            this.connectText.setOnClickListener(clickHandler);
            this.statusText.setOnClickListener(clickHandler);
            this.linkLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x11c01L) != 0L) {
            this.guideLayout.setVisibility(guideVisibility);
        }
        if ((0x110a4L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.connectTitle, statusTitle);
        }
        if ((dirtyFlags & 0x11200L) != 0L) {
            this.connectLayout.setVisibility(autoConnectVisibility);
        }
        if ((0x10008L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.connectIcon, connectIconDrawable);
            TextBindingAdapter.setText(this.descText, descTextValue);
        }
        // The flipper receives wifiStatus, wifiInfo and the state Booleans in separate calls, and
        // each call runs only when its own bit is dirty.
        if ((0x12000L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setWifiStatus(this.viewFlipper, wifiStatus);
        }
        if ((0x11000L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setWifiInfo(this.viewFlipper, wifiInfo);
        }
        if ((0x10400L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setAutoConnectOn(this.viewFlipper, autoConnectOnValue);
        }
        if ((dirtyFlags & 0x10020L) != 0L) {
            WifiViewFlipperBindingAdapter.setLinkActive(this.viewFlipper, linkActiveValue);
            ImageBindingAdapter.setImageDrawable(this.linkIcon, linkIconDrawable);
            // setTranslationX exists only from API level 11, so older platforms skip the
            // translation but still get the drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.linkIcon.setTranslationX(linkIconTranslation);
            }
        }
        if ((0x10080L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setMapGuide(this.viewFlipper, mapGuideValue);
        }
        if ((0x10004L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setWifiClosed(this.viewFlipper, wifiClosedValue);
        }
        if ((0x10800L & dirtyFlags) != 0L) {
            WifiViewFlipperBindingAdapter.setConnected(this.viewFlipper, flipperConnected);
        }
        // The percent text goes to titleText, while statusText and linkLayout show opposite
        // visibilities.
        if ((0x18000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.titleText, progressText);
            this.statusText.setVisibility(noProgressVisibility);
            this.linkLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x11300L) != 0L) {
            this.linkIcon.setVisibility(linkIconVisibility);
        }
        // linkText and mapLayout share mask 0x11c03, so they are always updated together.
        if ((dirtyFlags & 0x11c03L) != 0L) {
            this.linkText.setVisibility(noSignalVisibility);
            this.mapLayout.setVisibility(mapLayoutVisibility);
        }
        // items and userSettings are passed to the OptionList unchanged, without any derived
        // value.
        if ((0x14000L & dirtyFlags) != 0L) {
            OptionListBindingAdapter.setItems(this.optionList, items);
        }
        if ((dirtyFlags & 0x10040L) != 0L) {
            OptionListBindingAdapter.setUserSettings(this.optionList, userSettings);
        }
    }

    @Override
    public void setWifiClosed(Boolean wifiClosed) {
        this.wifiClosed = wifiClosed;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMapGuide(Boolean mapGuide) {
        this.mapGuide = mapGuide;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setAutoConnectOn(Boolean autoConnectOn) {
        this.autoConnectOn = autoConnectOn;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setConnected(Boolean connected) {
        this.connected = connected;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setItems(List<MenuOption> items) {
        this.items = items;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Only slot 0, the signal observable, is registered, so other slots return false. The cast
     * assumes slot 0 always holds an ObservableBoolean.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onStateChange((ObservableBoolean) object, fieldId);
    }

}
