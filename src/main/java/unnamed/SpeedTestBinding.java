package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;
import com.torsara.ui.SignalProgress;

/**
 * Binding of activity_speed_test: the gauge (speed_bar), the current reading and unit, the
 * delay/max/min figures and the header with the connection name.
 */
public class SpeedTestBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final ItemSpeedTestBinding delayStat;
    @NonNull
    public final ItemSpeedTestBinding maxStat;
    @NonNull
    public final ItemSpeedTestBinding minStat;
    @NonNull
    public final View backBar;
    @NonNull
    public final View header;
    @NonNull
    public final View speedIndicator;
    @NonNull
    public final View blinkView;
    @NonNull
    public final SignalProgress speedBar;
    @Nullable
    public final TextView connectionNameText;
    @Nullable
    public final TextView speedTextView;
    @Nullable
    public final TextView unitText;
    @Nullable
    public final TextView statusTitleText;

    @Nullable
    private String connectionName;
    @Nullable
    private String speedText;
    @Nullable
    private String unit;
    @Nullable
    private String statusTitle;
    @Nullable
    private Boolean loading;

    public SpeedTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.delayStat = ItemSpeedTestBinding.bind(root.findViewById(R.id.delay_stat));
        this.maxStat = ItemSpeedTestBinding.bind(root.findViewById(R.id.max_stat));
        this.minStat = ItemSpeedTestBinding.bind(root.findViewById(R.id.min_stat));
        this.backBar = root.findViewById(R.id.back_bar);
        this.header = root.findViewById(R.id.header);
        this.speedIndicator = root.findViewById(R.id.speed_indicator);
        this.blinkView = root.findViewById(R.id.blink_view);
        this.speedBar = root.findViewById(R.id.speed_bar);
        this.connectionNameText = root.findViewById(R.id.connection_name);
        this.speedTextView = root.findViewById(R.id.speed_text);
        this.unitText = root.findViewById(R.id.speed_unit);
        this.statusTitleText = root.findViewById(R.id.status_title);
        setRootTag(root);
    }

    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new SpeedTestBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(@Nullable String connectionName) {
        this.connectionName = connectionName;
        setText(connectionNameText, connectionName);
    }

    @Nullable
    public String getSpeedText() {
        return speedText;
    }

    public void setSpeedText(@Nullable String speedText) {
        this.speedText = speedText;
        setText(speedTextView, speedText);
    }

    @Nullable
    public String getUnit() {
        return unit;
    }

    public void setUnit(@Nullable String unit) {
        this.unit = unit;
        setText(unitText, unit);
    }

    @Nullable
    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(@Nullable String statusTitle) {
        this.statusTitle = statusTitle;
        setText(statusTitleText, statusTitle);
    }

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    /** True once the test has finished: the title bar shows its done mark. */
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        titleBar.setFinished(Boolean.TRUE.equals(loading));
    }
}
