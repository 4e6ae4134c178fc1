package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Identity of a Wi-Fi network: its SSID and, when known, its BSSID.
 * Two keys are equal when both parts are equal.
 */
public final class WifiKey {
    private final String ssid;
    private final String bssid;

    public WifiKey(String ssid) {
        this(ssid, null);
    }

    public WifiKey(String ssid, String bssid) {
        this.ssid = ssid == null ? "" : ssid;
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    /** The network's name, the key's main part. */
    public String getPrimary() {
        return ssid;
    }

    public String ssid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String bssid() {
        return bssid;
    }

    /** The identifying value shown to the user: the BSSID when known, else the SSID. */
    public String value() {
        return bssid != null && !bssid.isEmpty() ? bssid : ssid;
    }

    /** The saved system configuration of this network in [configs], or null. */
    public WifiConfiguration findIn(List<WifiConfiguration> configs) {
        if (configs == null) return null;
        for (WifiConfiguration config : configs) {
            if (config != null && ssid.equals(WifiReflection.unquoteSsid(config.SSID))) {
                return config;
            }
        }
        return null;
    }

    /** The system's saved configuration of [key], or null when the system has none. */
    public static SavedConfig findSavedConfig(WifiKey key) {
        WifiConfiguration config = key.findIn(savedNetworks());
        return config == null ? null : new SavedConfig(config);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    static List<WifiConfiguration> savedNetworks() {
        Context context = ApplicationHolderKt.getApplication().getApplication().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            List<WifiConfiguration> list = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
            return list == null ? Collections.<WifiConfiguration>emptyList() : list;
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WifiKey)) return false;
        WifiKey other = (WifiKey) o;
        return ssid.equals(other.ssid) && Objects.equals(bssid, other.bssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, bssid);
    }

    @Override
    public String toString() {
        return "WifiKey(ssid=" + ssid + ", bssid=" + bssid + ")";
    }

    /** A network configuration saved in the system. */
    public static final class SavedConfig {
        private final WifiConfiguration config;

        public SavedConfig(WifiConfiguration config) {
            this.config = config;
        }

        public WifiConfiguration getConfig() {
            return config;
        }

        @SuppressWarnings("deprecation")
        public int networkId() {
            return config.networkId;
        }
    }
}
