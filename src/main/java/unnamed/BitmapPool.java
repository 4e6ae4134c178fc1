/*
 * Declares a pool of Bitmap objects that can be stored, looked up by size and config, trimmed and
 * cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    void trimToSize(int size);

    void clearMemory();

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getOrCreate(int width, int height, Bitmap.Config config);
}
