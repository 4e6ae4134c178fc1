/*
 * Binds a WifiListItem view model to seven views, showing link speed, a speed percentage and a
 * millisecond strength value, each with colors. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, derives more bits
 * for a null or non-null view model, reads only the values those bits call for, and updates only
 * the affected views. Bit 0x1 marks the strength observable, 0x2 the speed observable, 0x4 a new
 * view model and 0x8 a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dalvenix.R;

public class StatsItemBinding extends BaseStatsItemBinding {

    /**
     * There are no included layouts and no id table, so the seven binding slots come from the
     * layout's tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * This starts with every bit set, but the constructor's invalidateAll replaces it with 0x8, so
     * a first binding pass is always pending.
     */
    public long mDirtyFlags = -1L;

    public StatsItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven is the number of binding slots the next constructor reads, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StatsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 passed up is the count of observable fields this binding tracks, matching local
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        // Tags used for mapping are cleared so that the views hold no binding tags after setup.
        this.latencyLabel.setTag(null);
        this.latencyText.setTag(null);
        this.linkSpeed.setTag(null);
        this.linkSpeedText.setTag(null);
        this.speedText.setTag(null);
        this.strengthText.setTag(null);
        this.stub.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean variableSet = true;
        // Local id 0 is the strength observable and 1 is the speed observable, as registered in
        // executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeObservableZero((ObservableInt) object, fieldId);
            case 1:
                return onChangeObservableOne((ObservableInt) object, fieldId);
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final WifiListItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside all three view group masks 0xc, 0xd and 0xe, so a new view model
            // refreshes every group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public final boolean onChangeObservableZero(final ObservableInt Observable, final int fieldId) {
        // Only fieldId 0 counts as a change, and other property ids of the observable are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeObservableOne(final ObservableInt Observable, final int fieldId) {
        // The same rule applies here, recording 0x2 for the speed observable.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them, because 0x8 alone already falls in
            // all three view groups, so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        // Bits are taken and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WifiListItem viewModel = this.viewModel;
        boolean speedHighlighted = true;
        boolean viewModelNotNull;
        boolean viewModelNull;

        // 0xf covers every source bit; when none is set, both null tests stay false and no view is
        // touched.
        if ((flags & 0xfL) != 0) {
            viewModelNotNull = viewModel != null;
            viewModelNull = viewModel == null;
            // Each view group (0xc link speed, 0xd strength, 0xe speed) gets two pairs of bits
            // telling whether the view model is null. For example, 0xc with a non-null model sets
            // 0x20 and 0x4000, and with null it sets 0x10 and 0x8000. The reads below test these
            // bits instead of rechecking.
            if ((flags & 0xcL) != 0) {
                if (viewModelNotNull) {
                        flags |= 0x20L;
                } else {
                        flags |= 0x10L;
                }
            }
            if ((flags & 0xdL) != 0) {
                if (viewModelNotNull) {
                        flags |= 0x800000L;
                } else {
                        flags |= 0x400000L;
                }
            }
            if ((flags & 0xeL) != 0) {
                if (viewModelNotNull) {
                        flags |= 0x2000000L;
                } else {
                        flags |= 0x1000000L;
                }
            }
            if ((flags & 0xeL) != 0) {
                if (viewModelNull) {
                        flags |= 0x200L;
                } else {
                        flags |= 0x100L;
                }
            }
            if ((flags & 0xcL) != 0) {
                if (viewModelNull) {
                        flags |= 0x8000L;
                } else {
                        flags |= 0x4000L;
                }
            }
            if ((flags & 0xdL) != 0) {
                if (viewModelNull) {
                        flags |= 0x200000L;
                } else {
                        flags |= 0x100000L;
                }
            }
        } else {
            viewModelNotNull = false;
            viewModelNull = false;
        }

        boolean linkSpeedLow;
        int strength;
        boolean strengthOver500;
        boolean strengthAtLeast200;
        String speedPercentText;
        String linkSpeedValue;

        // 0x2904120 is the union of the non-null bits set above, so values are read only when some
        // group has a view model to read from. Link speed counts as low at 16 or below, so 12 is
        // low and 54 is not.
        if ((flags & 0x2904120L) != 0) {
            // read viewModel.getLinkSpeedText()
            linkSpeedValue = (flags & 0x4000L) != 0 && viewModel != null ? viewModel.getLinkSpeedText() : null;
            // read viewModel.getLinkSpeed() <= 16
            linkSpeedLow = (flags & 0x20L) != 0 && ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getLinkSpeed() : null) <= 16;
            // Strength is read when its group is dirty with a non-null model; updateRegistration
            // subscribes to the current observable as local id 0, so its later changes set 0x1.
            if ((flags & 0x900000L) != 0) {
                ObservableInt strengthObservable = null;
                if (viewModel != null) {
                    // read viewModel.getStrengthObservable()
                    strengthObservable = viewModel.getStrengthObservable();
                }
                updateRegistration(0, strengthObservable);
                // A missing observable reads as 0.
                strength = 0;
                if (strengthObservable != null) {
                    // read viewModel.getStrengthObservable().get()
                    strength = strengthObservable.get();
                }
                // read viewModel.getStrengthObservable().get() >= 200
                strengthAtLeast200 = (flags & 0x800000L) != 0 && strength >= 200;
                // With 0x100000 set, a value over 500 sets 0x20000000 and any other value sets
                // 0x10000000, which picks the text built further down.
                final long strengthRangeFlags = flags & 0x100000L;
                if (strengthRangeFlags != 0) {
                    // read viewModel.getStrengthObservable().get() > 500
                    strengthOver500 = strength > 500;
                    if (strengthRangeFlags != 0) {
                        if (strengthOver500) {
                            flags |= 0x20000000L;
                        } else {
                            flags |= 0x10000000L;
                        }
                    }
                } else {
                    strengthOver500 = false;
                }
            } else {
                strengthOver500 = false;
                strengthAtLeast200 = false;
                strength = 0;
            }
            // Speed is read for either non-null bit of the speed group and registered as local id
            // 1.
            if ((flags & 0x2000100L) != 0) {
                ObservableInt speedObservable = null;
                if (viewModel != null) {
                    // read viewModel.getSpeedObservable()
                    speedObservable = viewModel.getSpeedObservable();
                }
                updateRegistration(1, speedObservable);
                int speedValue = 0;
                if (speedObservable != null) {
                    // read viewModel.getSpeedObservable().get()
                    speedValue = speedObservable.get();
                }
                // Speed is highlighted only when 0x2000000 is set and speed is at least 5; for
                // example, 42 is highlighted and shows as 42%, while 3 is not.
                if ((flags & 0x2000000L) == 0 || speedValue < 5) {
                    speedHighlighted = false;
                }
                // read viewModel.getSpeedObservable().get() + "%"
                speedPercentText = (flags & 0x100L) != 0 ? speedValue + "%" : null;
            } else {
                speedPercentText = null;
                speedHighlighted = false;
            }
        } else {
            speedPercentText = null;
            linkSpeedValue = null;
            speedHighlighted = false;
            strengthOver500 = false;
            strengthAtLeast200 = false;
            linkSpeedLow = false;
            strength = 0;
        }

        // In the link speed group, a null view model shows an empty string and never counts as
        // low.
        final long linkSpeedFlags = flags & 0xcL;
        int stubTextColor;
        int strengthTextColor;
        if (linkSpeedFlags != 0) {
            if (!viewModelNotNull) {
                linkSpeedLow = false;
            }
            if (viewModelNull) {
                linkSpeedValue = "";
            }
            if (linkSpeedFlags != 0) {
                if (linkSpeedLow) {
                    flags |= 0x80L | 0x20000L;
                } else {
                    flags |= 0x40L | 0x10000L;
                }
            }
            stubTextColor = ViewDataBinding.getColorFromResource(linkSpeedLow ? stub : stub, R.color.text_999999);
            strengthTextColor = ViewDataBinding.getColorFromResource(strengthText, R.color.black5);
        } else {
            linkSpeedValue = null;
            stubTextColor = 0;
            strengthTextColor = 0;
        }

        // In the speed group, a null view model shows an empty percentage and is never
        // highlighted.
        final long speedFlags = flags & 0xeL;
        int speedTextColor;
        int linkSpeedTextColor;
        if (speedFlags != 0) {
            if (viewModelNull) {
                speedPercentText = "";
            }
            if (!viewModelNotNull) {
                speedHighlighted = false;
            }
            if (speedFlags != 0) {
                if (speedHighlighted) {
                    flags |= 0x800L | 0x2000L;
                } else {
                    flags |= 0x400L | 0x1000L;
                }
            }
            speedTextColor = ViewDataBinding.getColorFromResource(speedHighlighted ? speedText : speedText, R.color.text_999999);
            linkSpeedTextColor = ViewDataBinding.getColorFromResource(linkSpeedText, R.color.black5);
        } else {
            speedPercentText = null;
            speedTextColor = 0;
            linkSpeedTextColor = 0;
        }

        // In the strength group, the at-least-200 result is dropped for a null view model, and
        // both colors come from fixed resources.
        final long strengthFlags = flags & 0xdL;
        int latencyLabelColor;
        int latencyTextColor;
        if (strengthFlags != 0) {
            if (!viewModelNotNull) {
                strengthAtLeast200 = false;
            }
            if (strengthFlags != 0) {
                if (strengthAtLeast200) {
                    flags |= 0x80000L | 0x8000000L;
                } else {
                    flags |= 0x40000L | 0x4000000L;
                }
            }
            latencyLabelColor = ViewDataBinding.getColorFromResource(latencyLabel, R.color.black5);
            latencyTextColor = ViewDataBinding.getColorFromResource(strengthAtLeast200 ? latencyText : latencyText, R.color.text_999999);
        } else {
            latencyLabelColor = 0;
            latencyTextColor = 0;
        }

        // read viewModel.getStrengthObservable().get() > 500 ? ">500MS" : viewModel.getStrengthObservable().get() + "MS"
        String strengthMsText = (flags & 0x10000000L) != 0 ? strength + "MS" : null;
        // This picks the strength text: 0x10000000 gives text such as 120MS, a value over 500
        // gives >500MS, and without 0x100000 there is no text.
        if ((flags & 0x100000L) != 0) {
            if (strengthOver500) {
                strengthMsText = ">500MS";
            }
        } else {
            strengthMsText = null;
        }
        final long latencyLabelFlags = flags & 0xdL;
        // A null view model clears the label with an empty string.
        final String latencyLabelText = latencyLabelFlags != 0 ? (viewModelNull ? "" : strengthMsText) : null;
        // Each group writes its views only when its bits are dirty: 0xd the latency label and
        // text, 0xe linkSpeedText and speedText, 0xc strengthText and stub.
        if (latencyLabelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latencyLabel, latencyLabelText);
            this.latencyLabel.setTextColor(latencyLabelColor);
            this.latencyText.setTextColor(latencyTextColor);
        }
        if ((flags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkSpeedText, speedPercentText);
            this.linkSpeedText.setTextColor(linkSpeedTextColor);
            this.speedText.setTextColor(speedTextColor);
        }
        if ((flags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strengthText, linkSpeedValue);
            this.strengthText.setTextColor(strengthTextColor);
            this.stub.setTextColor(stubTextColor);
        }
    }
}
