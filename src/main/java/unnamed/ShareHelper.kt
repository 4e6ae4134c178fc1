package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.dalvenix.ui.main.MainActivity
import com.dalvenix.ui.web.WebActivity
import com.google.gson.Gson

/**
 * Opens screens, web pages and other apps. A context that is not an Activity gets
 * FLAG_ACTIVITY_NEW_TASK.
 */
object ShareHelper {
    private const val TAG = "ShareHelper"

    fun createIntent(context: Context?, cls: Class<*>, block: (Intent) -> Unit) {
        val ctx = context ?: return
        val intent = Intent(ctx, cls)
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        block(intent)
    }

    /**
     * data, when given, travels as JSON in the "wifi_info" extra (read back by
     * BaseActivity.parseWifiInfo). Without a block the activity is started at once; with one, the
     * block gets the intent and starts it itself.
     */
    fun launch(activity: Context?, clazz: Class<*>, data: Any? = null, block: ((Intent) -> Unit)? = null) {
        createIntent(activity, clazz) { intent ->
            if (data != null) {
                intent.putExtra("wifi_info", Gson().toJson(data))
            }
            if (block != null) {
                block(intent)
            } else {
                start(activity!!, intent)
            }
        }
    }

    fun openActivity(activity: Activity, clazz: Class<*>) {
        launch(activity, clazz)
    }

    fun openUrl(url: String, activity: Context?) {
        createIntent(activity, WebActivity::class.java) {
            it.putExtra("url", url)
            start(activity!!, it)
        }
    }

    /**
     * Opens a web address in the app's web page.
     */
    fun open(url: String, context: Context) {
        openUrl(url, context)
    }

    /**
     * Starts the installed app with this package name.
     */
    fun open(context: Context?, packageName: String) {
        val ctx = context ?: return
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageName) ?: return
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start(ctx, intent)
    }

    /**
     * Brings up the main screen on the movie page of movieId.
     */
    fun openMovie(context: Context, movieId: Int) {
        createIntent(context, MainActivity::class.java) {
            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("movie_index", 2)
            it.putExtra("movie_id", movieId)
            start(context, it)
        }
    }

    fun openAppDetail(activity: Activity, packageName: String) {
        openAppSettings(activity, packageName)
    }

    fun openAppSettings(context: Context?, packageName: String) {
        val ctx = context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start(ctx, intent)
    }

    fun openUri(activity: Activity, uri: Uri) {
        start(activity, Intent(Intent.ACTION_VIEW, uri))
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no activity for $intent", e)
        }
    }
}
