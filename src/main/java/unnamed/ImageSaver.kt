package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object ImageSaver {
    /**
     * Writes the bitmap as PNG, replacing the file.
     */
    fun save(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
