/*
 * Binds a nullable Boolean to a video screen layout: true hides the content container, while false
 * or null shows it, and any inflated stub layout is rebound in the same pass. Setting the value
 * marks bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears these bits before
 * touching the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalvenix.ui.video.VideoFrameLayout;
import com.torsara.ui.ProgressImageView;

public class VideoLayoutBinding extends BaseVideoLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 2 to 8; slots 0 and 1, the root layout and the content
     * container, come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.dalvenix.R.id.status_bar, 2);
        sViewsWithIds.put(com.dalvenix.R.id.video_layout, 3);
        sViewsWithIds.put(com.dalvenix.R.id.video_container, 4);
        sViewsWithIds.put(com.dalvenix.R.id.mute, 5);
        sViewsWithIds.put(com.dalvenix.R.id.mute_text, 6);
        sViewsWithIds.put(com.dalvenix.R.id.progress, 7);
        sViewsWithIds.put(com.dalvenix.R.id.teenager_stub, 8);
    }

    public long mDirtyFlags = -1L;

    public VideoLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public void setTeenager(final Boolean Teenager) {
        this.teenager = Teenager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int teenagerViewGONEViewVISIBLE = 0;
        Boolean Teenager = teenager;
        long teenagerFlags = flags & 0x3L;

        // A null Boolean unboxes to false, so the container stays visible; 0x8 and 0x4 record
        // which way the value went.
        if (teenagerFlags != 0) {
            // read Teenager.getValue()
            boolean teenagerGetValue = ViewDataBinding.safeUnbox(Teenager);
            if (teenagerFlags != 0) {
                if (teenagerGetValue) {
                        flags |= 0x8L;
                } else {
                        flags |= 0x4L;
                }
            }
            // read Teenager.getValue() ? View.GONE : View.VISIBLE
            if (teenagerGetValue) {
                teenagerViewGONEViewVISIBLE = View.GONE;
            }
        }
        // Visibility starts as 0, which is View.VISIBLE, and becomes GONE only when the value is
        // true.
        if ((flags & 0x3L) != 0) {
            this.contentContainer.setVisibility(teenagerViewGONEViewVISIBLE);
        }
        // The stub's binding exists only after the stub is inflated, and until then there is
        // nothing to run.
        if (this.teenagerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(teenagerStub.getBinding());
        }
    }

    public VideoLayoutBinding(final DataBindingComponent bindingComponent,
                              final View root, final Object[] bindings) {
        // This passes 0 observable fields and wraps the raw ViewStub in a proxy, so the layout it
        // later inflates can be bound.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[6], (ProgressImageView) bindings[7], (View) bindings[2], new ViewStubProxy((ViewStub) bindings[8]), (FrameLayout) bindings[4], (ConstraintLayout) bindings[0], (VideoFrameLayout) bindings[3]);
        this.contentContainer.setTag(null);
        // Links the stub proxy back to this binding, so the layout it inflates joins this binding.
        this.teenagerStub.setContainingBinding(this);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
