package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dalvenix.ui.launcher.TuTuApp

object ToastUtils {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** A short toast, from any thread. */
    fun showToast(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TuTuApp.getInstance(), text, Toast.LENGTH_SHORT).show()
        } else {
            main.post { Toast.makeText(TuTuApp.getInstance(), text, Toast.LENGTH_SHORT).show() }
        }
    }
}
