package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A Wi-Fi the user connected to or scanned, with the password used. A server-supplied password
 * has two parts: {@link #password()} and {@link #secondary()}.
 */
public class WifiRecord {
    @SerializedName("1")
    private WifiKey info;
    @SerializedName("2")
    private String password;
    @SerializedName("3")
    private String secondary;

    public WifiRecord() {
    }

    public WifiRecord(WifiKey info, String password, String secondary) {
        this.info = info;
        this.password = password;
        this.secondary = secondary;
    }

    public WifiKey getInfo() {
        return info;
    }

    public WifiKey wifiId() {
        return info;
    }

    public String password() {
        return password;
    }

    public String secondary() {
        return secondary;
    }

    /** The second part of a server password, or null for a password the user typed. */
    public String getServerPasswd() {
        return secondary;
    }

    public boolean hasServerPasswd() {
        return secondary != null && !secondary.isEmpty();
    }

    @Override
    public String toString() {
        return "WifiRecord(" + info + ")";
    }
}
