/*
 * Bottom sheet with copy, share, report, author-info and close actions for one episode. onCreate
 * inflates the layout, wires the five buttons and opens the sheet fully expanded with no dim. Once
 * laid out, it makes every ancestor background transparent. Copy and share both go through
 * loadShareText, which fetches the text from the API once and reuses cachedText afterwards. Report
 * and author info each open a MessageDialog, and report sends a request through ApiService, then
 * toasts the outcome.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class EpisodeSheetDialog(context: Context, val episode: Episode) :
    BottomSheetDialog(context) {

    private lateinit var binding: EpisodeSheetBinding
    /**
     * Share text from the last successful fetch. It stays null until a response succeeds with
     * non-null text, so a failed fetch is retried on the next tap.
     */
    private var cachedText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = EpisodeSheetBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        bindClickListeners()
        // 默认展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // A dimAmount of 0 keeps the content behind the sheet undimmed; the attributes are
        // reassigned so the window applies the change.
        window?.let { window ->
            val attributes = window.attributes
            attributes.dimAmount = 0f
            window.attributes = attributes
        }

        // 向上遍历并清除冗余背景
        val container = binding.root
        // Posted so it runs after the root has been attached, when its parent chain exists.
        container.post {
            clearBackgroundOfParent()
        }
    }

    private fun clearBackgroundOfParent() {
        val parent = binding.root.parent as View
        clearParentBackground(parent)
    }

    /**
     * Walks upward from view to the top of the hierarchy, replacing each non-null background with
     * transparent; recursion stops at the first parent that is not a View.
     */
    fun clearParentBackground(view: View?) {
        if (view == null) {
            return
        }
        if (view.background != null) {
            // 清除背景，改为透明
            view.setBackgroundColor(Color.TRANSPARENT)
        }
        if (view.parent is View) {
            clearParentBackground(view.parent as View)
        }
    }

    fun bindClickListeners() {
        binding.copyTextView.setOnClickListener { onCopyClick(it) }
        binding.shareTextView.setOnClickListener { onShareClick(it) }
        binding.reportTextView.setOnClickListener { showReportDialog(it) }
        binding.authorInfoTextView.setOnClickListener { showAuthorInfoDialog(it) }
        binding.closeTextView.setOnClickListener { onCloseClick(it) }
    }

    private fun onCopyClick(view: View) {
        // The toast appears only if share text could be obtained, since loadShareText never calls
        // back on failure.
        loadShareText { text ->
            copyToClipboard(text)
            Toast.makeText(context, StringRes.str_copy_success, Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyToClipboard(str: String) {
        // Returns silently when no clipboard service is available; errors from setPrimaryClip are
        // only printed.
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        try {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, str))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareClick(view: View) {
        loadShareText { text ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(intent)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun showReportDialog(view: View) {
        // The report is sent with an empty reason, and dismiss() runs right after the request
        // starts rather than when its response arrives.
        MessageDialog(
            ownerActivity = context,
            content = String.format(
                context.getString(StringRes.str_report_title_episode),
                episode.movie().name,
                EpisodeNumber.of(episode.episodeIndex())
            ),
            title = context.getString(StringRes.str_report),
            okBtnText = context.getString(StringRes.str_report_confirm),
            okBtnListener = {
                ApiService.of(AppContext.current())
                    .requestModel(ReportRequests.create(episode = episode, reason = ""))
                    .then { response, _ ->
                        val message = if (response.code.isSuccess()) {
                            context.resources.getString(StringRes.str_report_success)
                        } else {
                            context.resources.getString(StringRes.str_load_error_toast)
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                dismiss()
            }).show()
    }

    private fun showAuthorInfoDialog(view: View) {
        val context = context
        // The author name comes from the first of the movie's items, falling back to a detail
        // string when there is no item or its name is null.
        val contributorInfo = ContentUtils.firstOrNull(episode.movie().items)
        val authorName = contributorInfo?.name
            ?: context.getString(StringRes.str_author_info_detail)
        MessageDialog(
            ownerActivity = context,
            title = context.getString(StringRes.str_author_info),
            content = authorName,
            okBtnText = context.getString(StringRes.str_close),
            singleBtn = true,
            okBtnListener = {
                dismiss()
            }).show()
    }

    fun loadShareText(callback: (String) -> Unit) {
        val text = cachedText
        // On a cache miss, request the text, store it, then deliver it; on an unsuccessful code or
        // null text the callback is never invoked.
        if (text == null) {
            ApiService.of(AppContext.current())
                .requestModel(
                    RequestFactory.shareText(
                        episode.movie().id,
                        episode.episodeIndex()
                    )
                )
                .then { response, _ ->
                    if (response.code.isSuccess()) {
                        cachedText = response.data?.getText()
                        cachedText?.let { callback.invoke(it) }
                    }
                }
        } else {
            callback.invoke(text)
        }
    }


}
