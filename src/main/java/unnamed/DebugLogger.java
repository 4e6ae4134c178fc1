/*
 * Appends a debug text entry to a file in the app's external cache directory, only while the SDK
 * configuration has debugging enabled.
 */
package unnamed;

import android.content.Context;

import com.zenmen.sdk.api.ZMDataSDKManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class DebugLogger {
    public static String logFilePath ="";
    public static void writeDebugLog(Context context,String content) {
        if (!ZMDataSDKManager.getInstance().zmConfigOptions.isEnableDebug){return;}
        // The path is rebuilt on every call and kept in the static field.
        logFilePath = context.getExternalCacheDir().getPath()+"/zmdata.txt";
        FileWriter writer = null;
        try {
            File file = new File(logFilePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Append mode keeps earlier entries, and each write begins with a carriage return as
            // the separator.
            writer = new FileWriter(file, true);
            writer.write("\r");
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when a write fails; IO errors are only
            // printed.
            if (writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
