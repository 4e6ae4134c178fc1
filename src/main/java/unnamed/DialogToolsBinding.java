package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of dialog_tools, the tools drop-down: the share switch, scan and share-QR buttons.
 * switchState is the state the switch shows.
 */
public class DialogToolsBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View switchButton;
    @NonNull
    public final View scanButton;
    @NonNull
    public final View shareButton;

    @Nullable
    private Boolean switchState;

    public DialogToolsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.switchButton = root.findViewById(R.id.switch_button);
        this.scanButton = root.findViewById(R.id.scan_button);
        this.shareButton = root.findViewById(R.id.share_button);
        setRootTag(root);
    }

    @NonNull
    public static DialogToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_tools, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new DialogToolsBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    public Boolean getSwitchState() {
        return switchState;
    }

    public void setSwitchState(@Nullable Boolean switchState) {
        this.switchState = switchState;
        switchButton.setSelected(Boolean.TRUE.equals(switchState));
    }
}
