package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: variables are plain fields, and any change marks the
 * binding dirty and schedules bindViews, which copies every variable to its view.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected SimpleBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Copies the variables to the views; runs on the main thread. */
    protected void bindViews() {
    }

    protected void changed(int brId) {
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(brId);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean run;
        synchronized (this) {
            run = dirty;
            dirty = false;
        }
        if (run) {
            bindViews();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
