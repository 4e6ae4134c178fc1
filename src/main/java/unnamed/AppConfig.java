package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.app.ActivityManager;

import java.io.File;
import java.util.List;

/**
 * What the app knows about its own build and process: version, environment and variant from
 * AppInfo, the rest from the package. channel and vest are the manifest meta-data "CHANNEL" and
 * "VEST" (empty when absent). Java, so Kotlin callers may use both getX() and the x property.
 */
public final class AppConfig {
    private final Context context;
    private final AppInfo appInfo;

    AppConfig(Context context, AppInfo appInfo) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appInfo = appInfo;
    }

    public Environment getEnvironment() {
        return appInfo.getEnvironment();
    }

    public int getVersionCode() {
        return appInfo.getVersionCode();
    }

    public String getVersionName() {
        return appInfo.getVersionName();
    }

    public String getVariant() {
        return appInfo.getVariant();
    }

    public Class<?> mainActivityClass() {
        return appInfo.getMainActivityClass();
    }

    public String getChannel() {
        return metaData("CHANNEL");
    }

    public String getVest() {
        return metaData("VEST");
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public int getAppIcon() {
        return context.getApplicationInfo().icon;
    }

    public File filesDirectory() {
        return context.getFilesDir();
    }

    public File dataDir() {
        return new File(context.getApplicationInfo().dataDir);
    }

    /** True when this process is the one named after the package. */
    public boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return true;
    }

    private String metaData(String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Decrypts data with the app config's key. The key is not in the tree, so nothing can be
     * decrypted: the answer is always null, which the callers treat as a failure.
     */
    public byte[] decrypt(byte[] data) {
        return null;
    }
}
