package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * The binding of activity_speed_up that the data-binding mapper creates: it looks the views up by
 * id and shows the variables as they are set (status text in step_title, "current/total" in
 * step_count, the improvement in result_text, scanning as the scan animation's visibility).
 */
public class ActivitySpeedUpBinding extends SpeedUpStepBinding {

    public ActivitySpeedUpBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.scan_animation),
                root.findViewById(R.id.complete_animation),
                root.findViewById(R.id.root_layout),
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.step_title),
                root.findViewById(R.id.step_card),
                root.findViewById(R.id.step_count),
                root.findViewById(R.id.top_barrier),
                root.findViewById(R.id.bottom_barrier),
                root.findViewById(R.id.step_subtitle),
                root.findViewById(R.id.step_container),
                root.findViewById(R.id.step_description),
                root.findViewById(R.id.step_content),
                root.findViewById(R.id.step_divider),
                root.findViewById(R.id.result_text),
                root.findViewById(R.id.action_layout),
                root.findViewById(R.id.step_layout),
                root.findViewById(R.id.action_text),
                root.findViewById(R.id.footer_layout),
                ToolsTitleBinding.bind(root.findViewById(R.id.title_bar)));
        setRootTag(root);
    }

    private static void setText(@Nullable TextView view, @Nullable CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private void showSteps() {
        setText(stepCount, currentStep + "/" + totalSteps);
    }

    @Override
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        showSteps();
    }

    @Override
    public void setScanning(Boolean scanning) {
        this.scanning = scanning;
        if (scanAnimation != null) {
            scanAnimation.setVisibility(Boolean.TRUE.equals(scanning) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        showSteps();
    }

    @Override
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        setText(stepTitle, statusText);
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        setText(resultText, progress + "%");
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
