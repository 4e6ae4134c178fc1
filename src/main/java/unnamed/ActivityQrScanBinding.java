package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.dalvenix.R;

/**
 * Binding of activity_scan: the camera scanner view under the title bar.
 */
public class ActivityQrScanBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final ZXingView scannerView;

    public ActivityQrScanBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.scannerView = root.findViewById(R.id.scanner_view);
        setRootTag(root);
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ActivityQrScanBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
