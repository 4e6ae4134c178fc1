package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of activity_qr_code: the shared Wi-Fi's name and its QR code.
 */
public class ActivityQrCodeBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final TextView wifiNameText;
    @NonNull
    public final ImageView qrCodeImage;

    public ActivityQrCodeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.wifiNameText = root.findViewById(R.id.wifi_name_text);
        this.qrCodeImage = root.findViewById(R.id.qr_code_image);
        setRootTag(root);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ActivityQrCodeBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
