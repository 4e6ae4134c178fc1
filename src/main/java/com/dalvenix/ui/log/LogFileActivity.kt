/*
 * Lists the log files from LogFileRepository in a vertical RecyclerView with dividers. Tapping a
 * row shares that file through the system chooser, and a long press opens LogActivity on the
 * file's absolute path. The list is filled once in onInitData, before the adapter is attached. The
 * inner adapter reads the activity's files list directly for both the item count and each row.
 */
package com.dalvenix.ui.log

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvenix.R
import com.dalvenix.ui.BaseActivity

import java.io.File

import unnamed.ActivityLogFileBinding
import unnamed.BaseBindingAdapter
import unnamed.BindingViewHolder
import unnamed.ItemTextBinding
import unnamed.LogFileRepository
import unnamed.ViewBindingInflater

class LogFileActivity : BaseActivity<ActivityLogFileBinding>() {

    override fun createBinding(): ActivityLogFileBinding =
        ActivityLogFileBinding.inflate(layoutInflater)

    val files: MutableList<File> = ArrayList()

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle("点击分享，长按查看")
        binding.titleBar.setShowBack(false)
        setStatusBarLight(true)

        // This is filled before the adapter is created, so the first layout pass already sees
        // every file.
        files.addAll(LogFileRepository.listFiles())

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this@LogFileActivity))
        binding.recyclerView.setAdapter(FileAdapter())
        val dividerItemDecoration =
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            binding.recyclerView.resources.getDrawable(R.drawable.layout_divider_horizontal)
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * It is an inner class so it can use the activity's files list, layoutInflater and
     * startActivity. The same list is also handed to the base adapter.
     */
    inner class FileAdapter : BaseBindingAdapter<ItemTextBinding>(files) {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BindingViewHolder<ItemTextBinding> =
            BindingViewHolder(
                ViewBindingInflater.inflate(
                    layoutInflater, R.layout.item_text, parent, false
                )
            )

        override fun getItemCount(): Int = files.size

        override fun onBindViewHolder(
            holder: BindingViewHolder<ItemTextBinding>, position: Int
        ) {
            super.onBindViewHolder(holder, position)
            holder.binding.setText(files[position].name)
            // Both listeners look up files[position] when they fire, using the position captured
            // at bind time.
            holder.binding.root.setOnClickListener {
                shareFile(files[position].absolutePath)
            }
            holder.binding.root.setOnLongClickListener {
                val intent = Intent(this@LogFileActivity, LogActivity::class.java)
                intent.putExtra("path", files[position].absolutePath)
                startActivity(intent)
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same touch.
                true
            }
        }

        fun shareFile(filePath: String) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_STREAM,
                if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(
                        this@LogFileActivity,
                        getPackageName() + ".fileProvider",
                        File(filePath)
                    )
                } else {
                    Uri.fromFile(
                        File(
                            filePath
                        )
                    )
                }
            )
            // This lets whichever app is picked in the chooser read the shared URI. Without it,
            // the receiver cannot open the FileProvider content.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "分享日志"))
        }
    }
}
