package unnamed;

import java.io.File;

/**
 * Supplies the directory on disk that callers should use.
 */
public interface DirectoryProvider {

    public File getDirectory();

}
