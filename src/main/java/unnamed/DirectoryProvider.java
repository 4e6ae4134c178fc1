package unnamed;

import java.io.File;

/**
 * Supplies the directory on disk that callers should use.
 */
public interface DirectoryProvider {

    public File getDirectory();

    /**
     * Path of the directory {@code name} under the app's private files, created if missing.
     */
    public static String directoryFor(String name) {
        File directory = new File(ApplicationHolderKt.getApplicationContext(ApplicationHolderKt.getApplication()).getFilesDir(), name);
        directory.mkdirs();
        return directory.getAbsolutePath();
    }

}
