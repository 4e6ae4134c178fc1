package unnamed;

/**
 * An available update as the app uses it: the newest version, the lowest version still allowed,
 * what changed (content) and where the package is (url).
 */
public class UpgradeInfo {
    private String latestVersionName = "";
    private long latestVersionCode;
    private long minVersionCode;
    private String description = "";
    private String downloadUrl = "";

    public void setLatestVersionName(String value) {
        latestVersionName = value;
    }

    public void setLatestVersionCode(long value) {
        latestVersionCode = value;
    }

    public void setMinVersionCode(long value) {
        minVersionCode = value;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setDownloadUrl(String value) {
        downloadUrl = value;
    }

    public String getVersionName() {
        return latestVersionName;
    }

    public long getVersionCode() {
        return latestVersionCode;
    }

    public long getMinVersionCode() {
        return minVersionCode;
    }

    public String getContent() {
        return description;
    }

    public String getUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "UpgradeInfo(" + latestVersionName + "/" + latestVersionCode + ", min " + minVersionCode + ", " + downloadUrl + ")";
    }
}
