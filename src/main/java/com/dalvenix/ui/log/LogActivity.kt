/*
 * Shows the whole text of one log file in a single text view, using the file path passed in the
 * "path" intent extra.
 */
package com.dalvenix.ui.log

import com.dalvenix.ui.BaseActivity
import unnamed.ActivityLogBinding
import unnamed.TextCharsets

import java.io.File
import java.io.FileInputStream

class LogActivity : BaseActivity<ActivityLogBinding>() {

    override fun createBinding(): ActivityLogBinding =
        ActivityLogBinding.inflate(layoutInflater)

    val files: MutableList<File> = ArrayList()

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle("日志查看")
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        val path = intent.getStringExtra("path")
        val inputStream = FileInputStream(path)
        // The buffer is sized from available() and filled by one read(), so the file is loaded in
        // one go. A null path or a missing file throws here, before anything is shown.
        val bytes = ByteArray(inputStream.available())
        inputStream.read(bytes)
        binding.logText.setText(String(bytes, TextCharsets.defaultCharset))
        try {
            inputStream.close()
        } catch (_: Exception) {
        }
    }
}
