/*
 * Data-binding base for a speed-up step screen. It keeps references to the animations, ad
 * container, step texts, card, barriers and layouts, plus a nested binding. It also declares the
 * bound variables scanning, currentStep, progress, totalSteps and statusText. The variable setters
 * are abstract and left to a concrete binding class. The inflate helpers go through the data
 * binding library to create the layout and return the matching binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvenix.ui.view.AdFrameLayout;
import com.dalvenix.ui.view.SpeedUpStepLayout;

public abstract class SpeedUpStepBinding extends ViewDataBinding {
    public final LottieAnimationView scanAnimation;

    public final LottieAnimationView completeAnimation;

    public final FrameLayout rootLayout;

    public final AdFrameLayout adContainer;

    public final TextView stepTitle;

    public final CardView stepCard;

    public final TextView stepCount;

    public final Barrier topBarrier;

    public final Barrier bottomBarrier;

    public final TextView stepSubtitle;

    public final ConstraintLayout stepContainer;

    public final TextView stepDescription;

    public final ConstraintLayout stepContent;

    public final View divider;

    public final TextView resultText;

    public final LinearLayout actionLayout;

    public final SpeedUpStepLayout stepLayout;

    public final TextView actionText;

    public final ConstraintLayout footerLayout;

    /**
     * Boxed, so the bound variable can be null as well as true or false.
     */
    public Boolean scanning;

    /**
     * Nested binding passed into the constructor and stored as is, alongside the view references.
     */
    public final ToolsTitleBinding lifecycleOwnerBinding;

    public int currentStep;

    public int progress;

    public int totalSteps;

    public String statusText;

    /**
     * The first three arguments go straight to the ViewDataBinding constructor. Every other
     * argument is stored unchanged in its matching field.
     */
    public SpeedUpStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView scanAnimation, LottieAnimationView completeAnimation, FrameLayout rootLayout,
        AdFrameLayout adContainer, TextView stepTitle, CardView stepCard, TextView stepCount, Barrier topBarrier,
        Barrier bottomBarrier, TextView stepSubtitle, ConstraintLayout stepContainer, TextView stepDescription,
        ConstraintLayout stepContent, View divider, TextView resultText, LinearLayout actionLayout,
        SpeedUpStepLayout stepLayout, TextView actionText, ConstraintLayout footerLayout,
        ToolsTitleBinding lifecycleOwnerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanAnimation = scanAnimation;
        this.completeAnimation = completeAnimation;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.stepTitle = stepTitle;
        this.stepCard = stepCard;
        this.stepCount = stepCount;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.stepSubtitle = stepSubtitle;
        this.stepContainer = stepContainer;
        this.stepDescription = stepDescription;
        this.stepContent = stepContent;
        this.divider = divider;
        this.resultText = resultText;
        this.actionLayout = actionLayout;
        this.stepLayout = stepLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.lifecycleOwnerBinding = lifecycleOwnerBinding;
    }

    public abstract void setCurrentStep(int currentStep);

    public abstract void setScanning(Boolean scanning);

    /**
     * Returns the field as held. This base class never writes it, so its value depends on what a
     * subclass's setTotalSteps stores.
     */
    public int getTotalSteps() {
        return totalSteps;
    }

    public abstract void setTotalSteps(int totalSteps);

    public abstract void setStatusText(String statusText);

    public abstract void setProgress(int progress);

    /**
     * Like getTotalSteps, reads the field directly without going through setProgress.
     */
    public int getProgress() {
        return progress;
    }

    public static SpeedUpStepBinding inflate(LayoutInflater inflater) {
        // Uses the library's default binding component, then defers to the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedUpStepBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.dalvenix.R.layout.activity_speed_up, null, false, component);
    }
}
