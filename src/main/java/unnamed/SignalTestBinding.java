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
 * Binding of activity_sign_test: the signal dial, its percentage, the Wi-Fi name and the tip.
 */
public class SignalTestBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final SignalProgress progressBar;
    @NonNull
    public final TextView progressLabel;
    @Nullable
    public final TextView ssidText;
    @Nullable
    public final TextView tipText;

    @Nullable
    private String ssid;
    @Nullable
    private String tip;

    public SignalTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressLabel = root.findViewById(R.id.progress_label);
        this.ssidText = root.findViewById(R.id.ssid_text);
        this.tipText = root.findViewById(R.id.tip_text);
        setRootTag(root);
    }

    @NonNull
    public static SignalTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignalTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_sign_test, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new SignalTestBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public String getSsid() {
        return ssid;
    }

    public void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
        setText(ssidText, ssid);
    }

    @Nullable
    public String getTip() {
        return tip;
    }

    public void setTip(@Nullable String tip) {
        this.tip = tip;
        setText(tipText, tip);
    }
}
