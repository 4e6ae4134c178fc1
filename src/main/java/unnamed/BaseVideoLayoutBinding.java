package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalvenix.ui.video.VideoFrameLayout;
import com.torsara.ui.ProgressImageView;

/**
 * Data binding of the video page layout: its views and the teenager variable, which hides the
 * content while teen mode limits the page.
 */
public abstract class BaseVideoLayoutBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final LinearLayout mute;
    public final TextView muteText;
    public final ProgressImageView progress;
    public final View statusBar;
    public final ViewStubProxy teenagerStub;
    public final FrameLayout videoContainer;
    public final ConstraintLayout rootLayout;
    public final VideoFrameLayout videoLayout;

    protected Boolean teenager;

    protected BaseVideoLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentContainer, LinearLayout mute, TextView muteText, ProgressImageView progress,
            View statusBar, ViewStubProxy teenagerStub, FrameLayout videoContainer, ConstraintLayout rootLayout,
            VideoFrameLayout videoLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.mute = mute;
        this.muteText = muteText;
        this.progress = progress;
        this.statusBar = statusBar;
        this.teenagerStub = teenagerStub;
        this.videoContainer = videoContainer;
        this.rootLayout = rootLayout;
        this.videoLayout = videoLayout;
    }

    public abstract void setTeenager(Boolean teenager);

    public Boolean getTeenager() {
        return teenager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 24) {
            setTeenager((Boolean) variable);
            return true;
        }
        return false;
    }
}
