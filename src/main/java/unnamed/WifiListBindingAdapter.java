package unnamed;

import com.torsara.ui.WifiList;
import java.util.List;

/** Binding adapters of the Wi-Fi list: its rows, its tap listener and the loading state. */
public final class WifiListBindingAdapter {
    private WifiListBindingAdapter() {
    }

    public static void bindWifis(WifiList list, List<WifiItem> items) {
        list.setData(items);
    }

    public static void bindWifiClick(WifiList list, ItemListener listener) {
        list.setItemClickListener(listener);
    }

    public static void bindLoading(WifiList list, boolean loading) {
        list.updateEmptyState(loading);
    }
}
