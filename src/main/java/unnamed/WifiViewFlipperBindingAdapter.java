package unnamed;

import com.dalvenix.ui.view.WifiViewFlipper;

/**
 * Binding adapters of the status flipper of the connected-Wi-Fi card. Each value is stored in
 * the flipper, which then refreshes what it shows.
 */
public final class WifiViewFlipperBindingAdapter {
    private WifiViewFlipperBindingAdapter() {
    }

    public static void setWifiStatus(WifiViewFlipper flipper, WifiFlipperData data) {
        flipper.setCountData(data);
        flipper.updateValue();
    }

    public static void setWifiInfo(WifiViewFlipper flipper, WifiListItem info) {
        flipper.setWifiInfo(info);
        flipper.updateValue();
    }

    public static void setAutoConnectOn(WifiViewFlipper flipper, boolean on) {
        flipper.setNetworkChecking(on);
        flipper.updateValue();
    }

    public static void setLinkActive(WifiViewFlipper flipper, boolean active) {
        flipper.setNetworkAvailable(active);
        flipper.updateValue();
    }

    public static void setMapGuide(WifiViewFlipper flipper, boolean guide) {
        flipper.setOpenPermission(guide);
        flipper.updateValue();
    }

    public static void setWifiClosed(WifiViewFlipper flipper, boolean closed) {
        flipper.setOpenWifi(closed);
        flipper.updateValue();
    }

    public static void setConnected(WifiViewFlipper flipper, boolean connected) {
        flipper.setConnect(connected);
        flipper.updateValue();
    }
}
