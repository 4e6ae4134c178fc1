package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.R;

/**
 * Binding of activity_safe_test: the six check rows, the info panel with six facts about the
 * Wi-Fi, and the verdict (subtitle).
 */
public class SafeTestBinding extends ToolsDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ToolsTitleBinding titleBar;
    @NonNull
    public final View panel;
    @NonNull
    public final ItemSafeCheckBinding encryptRow;
    @NonNull
    public final ItemSafeCheckBinding arpRow;
    @NonNull
    public final ItemSafeCheckBinding dnsRow;
    @NonNull
    public final ItemSafeCheckBinding webRow;
    @NonNull
    public final ItemSafeCheckBinding sslRow;
    @NonNull
    public final ItemSafeCheckBinding wifiRow;
    @NonNull
    public final ItemSafeInfoBinding nameRow;
    @NonNull
    public final ItemSafeInfoBinding signRow;
    @NonNull
    public final ItemSafeInfoBinding encryptInfoRow;
    @NonNull
    public final ItemSafeInfoBinding speedRow;
    @NonNull
    public final ItemSafeInfoBinding ipRow;
    @NonNull
    public final ItemSafeInfoBinding macRow;
    @Nullable
    public final TextView subtitleText;

    private boolean loading;
    @Nullable
    private String subtitle;

    public SafeTestBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.root = root;
        this.titleBar = ToolsTitleBinding.bind(root.findViewById(R.id.title_bar));
        this.panel = root.findViewById(R.id.panel);
        this.encryptRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.encrypt_row));
        this.arpRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.arp_row));
        this.dnsRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.dns_row));
        this.webRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.web_row));
        this.sslRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.ssl_row));
        this.wifiRow = ItemSafeCheckBinding.bind(root.findViewById(R.id.wifi_row));
        this.nameRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.name_row));
        this.signRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.sign_row));
        this.encryptInfoRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.encrypt_info_row));
        this.speedRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.speed_row));
        this.ipRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.ip_row));
        this.macRow = ItemSafeInfoBinding.bind(root.findViewById(R.id.mac_row));
        this.subtitleText = root.findViewById(R.id.subtitle);
        setRootTag(root);
    }

    @NonNull
    public static SafeTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_safe_test, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new SafeTestBinding(null, root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public boolean getLoading() {
        return loading;
    }

    /** True once the check has finished: the verdict shows. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        show(subtitleText, loading);
        titleBar.setFinished(loading);
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        setText(subtitleText, subtitle);
    }
}
