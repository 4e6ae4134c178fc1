/*
 * Shows update notes in a dialog that cannot be dismissed by outside touch or back, and downloads
 * the package when confirm is tapped. FileDownloader callbacks move the UI through its states:
 * confirm is hidden while downloading and the progress bar fills. On error, confirm returns with
 * error text. On completion, installCallback gets apkPath and confirm switches to install. The
 * downloading flag blocks a second download and the cancel button until the download ends or
 * fails. binding is created in onCreate, so the click handlers and bindData depend on onCreate
 * having run.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil

class UpdateDialog(
    context: Context,
    private val updateInfo: String,
    private val force: Boolean,
    private val downloadUrl: String,
    private val installCallback: (String) -> Unit
) : AppCompatDialog(context) {

    /**
     * This is set in onCreate; any access before that throws.
     */
    private lateinit var binding: DialogUpdateBinding

    private var downloading: Boolean = false

    /** Where the downloaded package is written; set when a download starts. */
    private var apkPath: String = ""

    fun onConfirmClick(view: View) {
        // A full bar means the file is downloaded, so the tap installs; otherwise, including after
        // an error, it starts or retries the download.
        if (binding.progressBar.progress == 100) {
            installApk()
        } else {
            downloadApk(downloadUrl)
        }
    }

    fun onCancelClick(view: View) {
        // Cancel does nothing while a download is running.
        if (downloading) {
            return
        }
        dismiss()
    }

    fun installApk() {
        installCallback(apkPath)
    }

    fun downloadApk(url: String) {
        if (url.isEmpty()) {
            LogHelper.instance.logInfo("download_apk", "downloadApp: url is empty")
            return
        }
        if (downloading) {
            return
        }
        downloading = true

        val directory = DirectoryProvider.directoryFor("net")
        val filename = FileNameProvider.fromUrl(url)
        // Stored before the download starts, so the completion and install paths know where the
        // file is.
        apkPath = directory + java.io.File.separator + filename

        FileDownloader(directory, filename, url, object : NoOpListener() {
            override fun onProgress(progress: Int) {
                super.onProgress(progress)
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = progress
            }

            override fun onError2() {
                super.onError2()
                binding.confirmButton.visibility = View.VISIBLE
                binding.confirmButton.text = context.getString(R.string.app_update_download_error)
                // Clearing the flag lets the next confirm tap retry.
                downloading = false
            }

            override fun onComplete() {
                // Install is requested as soon as the download finishes; the install button lets
                // the user request it again.
                installCallback.invoke(apkPath)
                binding.progressBar.visibility = View.GONE
                binding.confirmButton.visibility = View.VISIBLE
                binding.confirmButton.text = context.getString(R.string.app_update_install)
                downloading = false
            }

            override fun onStart() {
                // Hidden so it cannot be tapped mid-download.
                binding.confirmButton.visibility = View.GONE
            }
        }, true).start()
    }

    fun bindData() {
        binding.updateInfo = updateInfo
        binding.force = force
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_update, null, false)
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Fixed width and wrap-content height; the attributes are assigned back to the window so
        // the change is applied.
        window?.attributes?.apply {
            this.width = context.resources.getDimensionPixelOffset(R.dimen.dp_500)
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This runs after inflation, because bindData reads binding.
        bindData()
    }
}
