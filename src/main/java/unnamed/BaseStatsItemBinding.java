package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views and the bound item of the connected-network stats row (layout_flipper_connect);
 * StatsItemBinding does the binding.
 */
public abstract class BaseStatsItemBinding extends ViewDataBinding {
    public final TextView latencyLabel;
    public final TextView latencyText;
    public final LinearLayout linkSpeed;
    public final TextView linkSpeedText;
    public final TextView speedText;
    public final TextView strengthText;
    public final TextView stub;

    protected WifiListItem viewModel;

    protected BaseStatsItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView latencyLabel, TextView latencyText, LinearLayout linkSpeed,
                                   TextView linkSpeedText, TextView speedText, TextView strengthText,
                                   TextView stub) {
        super(bindingComponent, root, localFieldCount);
        this.latencyLabel = latencyLabel;
        this.latencyText = latencyText;
        this.linkSpeed = linkSpeed;
        this.linkSpeedText = linkSpeedText;
        this.speedText = speedText;
        this.strengthText = strengthText;
        this.stub = stub;
    }

    public abstract void setViewModel(WifiListItem viewModel);

    /** Variable 10 is viewModel, the id setViewModel reports its change under. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 10) {
            setViewModel((WifiListItem) variable);
            return true;
        }
        return false;
    }
}
