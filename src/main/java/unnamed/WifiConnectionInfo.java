package unnamed;

import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A network the device is connected to: its type, whether it is the default (active) one,
 * whether it reaches the internet, and its addresses.
 */
public class WifiConnectionInfo {
    private NETWORK_CONNECT_TYPE connectType = NETWORK_CONNECT_TYPE.NONE;
    private boolean connected;
    private boolean active;
    private boolean internetAvailable;
    private List<IPAddress> ipAddresses = Collections.emptyList();

    public NETWORK_CONNECT_TYPE getConnectType() {
        return connectType;
    }

    public NETWORK_CONNECT_TYPE connectType() {
        return connectType;
    }

    public void setConnectType(NETWORK_CONNECT_TYPE connectType) {
        this.connectType = connectType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether this network reaches the internet. */
    public boolean isAvailable() {
        return internetAvailable;
    }

    public void setInternetAvailable(boolean internetAvailable) {
        this.internetAvailable = internetAvailable;
    }

    public List<IPAddress> getIpAddresses() {
        return ipAddresses;
    }

    public void setAddresses(List<IPAddress> addresses) {
        this.ipAddresses = new ArrayList<>(addresses);
    }

    @Override
    public String toString() {
        return "WifiConnectionInfo(type=" + connectType + ", connected=" + connected + ", active=" + active
                + ", internet=" + internetAvailable + ", addresses=" + ipAddresses + ")";
    }
}
