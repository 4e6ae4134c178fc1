/*
 * Receives push messages and vendor push tokens for the host app and turns them into system
 * notifications, toasts, dialogs and token reports to the server. handleMessage fills in texts for
 * new-Wi-Fi pushes and passes messages marked for notification to showNotification, which builds
 * the notification against the current top activity. Each token setter compares the new value with
 * the stored token and, on a change, passes the old and new values to reportPushToken. Before the
 * host is ready these pairs are held in heldReports, and flushPending queues them later. Queued
 * TokenReportTask instances run once the network provider is ready and post their requests on the
 * background executor.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast
import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse
import java.util.concurrent.atomic.AtomicInteger

open class PushNotifier : PushBase(), PushCallback {
    /**
     * Last token seen for each vendor channel; the setters compare against these, so an unchanged
     * value produces no report.
     */
    private var oppoToken: String? = null
    private var vivoToken: String? = null
    private var xiaomiToken: String? = null
    private var huaweiToken: String? = null
    private var honorToken: String? = null
    private var meizuToken: String? = null
    private var getuiToken: String? = null

    init {
        // The push entry points (Getui callbacks, new-Wi-Fi pushes) find this service there.
        (this as? NotificationApi)?.let { ExecutorProvider.attach(it) }
    }

    companion object {
        /**
         * A fixed request code, so every notification's tap intent resolves to the same
         * PendingIntent, and FLAG_UPDATE_CURRENT refreshes it rather than creating another.
         */
        private const val PENDING_INTENT_REQUEST_CODE = 539165481

        /** The manager host, for toast and the token task, which have no instance of their own. */
        private val application: ManagerLifecycle
            get() = getApplication()

        /**
         * Used by code that has no instance; it posts to the main thread because a Toast must be
         * created there. Texts under 128 characters get LENGTH_SHORT, so a 127-character text
         * shows briefly and a 128-character one shows long.
         */
        fun toast(text: String) {
            MainThread.post {
                Toast.makeText(
                    application.getContext(),
                    text,
                    if (text.length < 128) {
                        Toast.LENGTH_SHORT
                    } else {
                        Toast.LENGTH_LONG
                    }
                ).show()
            }
        }
    }

    override val id: SubManagerId
        get() = identity

    /**
     * Unlike the companion toast, this always uses LENGTH_SHORT, whatever the length of the text.
     */
    override fun showToast(text: String?) {
        MainThread.post {
            Toast.makeText(
                application.getContext(),
                text,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun showDialog(param: ConfirmDialogParams) {
        // Needs a current top activity; the non-null assertion throws when none is open, whereas
        // showNotification logs and returns in that case.
        val activity = application.topActivity().get()!! as Activity

        // Each button is added only when its label is non-null. confirmText labels the confirm button,
        // content the cancel button and hint the neutral one, while caption becomes the dialog
        // title.
        DialogBuilder(activity).apply {
            param.message?.let {
                this.message(text = it)
            }

            param.caption?.let {
                this.title(text = it)
            }

            param.confirmText?.let {
                this.positiveButton(text = it) {
                    param.onConfirm?.invoke()
                }
            }

            param.content?.let {
                this.negativeButton(text = it) {
                    param.onCancel?.invoke()
                }
            }

            param.hint?.let {
                this.neutralButton(text = it) {
                    param.onDismiss?.invoke()
                }
            }
        }.show()
    }

    /**
     * New-Wi-Fi messages get localized title and text before the notify check, so the replaced
     * texts are what the notification shows.
     */
    override fun handleMessage(message: PushMessage) {
        if (message.type == PushType.NEW_WIFI.code()) {
            val context = application.getContext()
            message.setTexts(context.getString(com.dalvenix.R.string.push_new_wifi_title), context.getString(com.dalvenix.R.string.push_new_wifi_text))
        }
        if (message.shouldNotify) {
            showNotification(message)
        }
    }

    /**
     * Default configuration created once per instance and exposed as id.
     */
    private val identity = DefaultConfigs.create()
    /**
     * Source of notification ids for messages that carry none; incrementAndGet keeps the ids
     * distinct across threads.
     */
    private val notificationCounter = AtomicInteger(0)
    private fun showNotification(message: PushMessage) {
        // A missing top activity only logs a warning and drops the notification.
        val activity = application.topActivity().get() as Activity?
        if (activity == null) {
            Logger.warn("sdk", "当前没有打开的activity，无法推送")
            return
        }

        // On Android O and later a channel is required, so the builder is tied to channel push_app
        // and given a tap intent that opens the configured main activity. Older versions get a
        // bare builder with no content intent, priority, auto-cancel or group.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(activity, ConfigHolder.of(application).mainActivityClass())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent = PendingIntent.getActivity(
                activity,
                PENDING_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Channel importance follows message.important, and the same channel id is used for
            // both cases.
            createChannel("push_app", "push", if (message.important) {
                NotificationManager.IMPORTANCE_HIGH
            } else {
                NotificationManager.IMPORTANCE_DEFAULT
            })
            NotificationBuilder(activity, "push_app").apply {
                setContentIntent(pendingIntent)
                // The priority mirrors the importance; the constants are deprecated on these
                // versions, hence the suppressions.
                setPriority(if (message.important) {
                    @Suppress("DEPRECATION")
                    Notification.PRIORITY_HIGH
                } else {
                    @Suppress("DEPRECATION")
                    Notification.PRIORITY_DEFAULT
                })
                setAutoCancel(true)
                setGroup("push_app")
            }
        } else {
            NotificationBuilder(activity)
        }

        message.title?.let {
            notificationBuilder.setContentTitle(it)
        }

        notificationBuilder.setContentText(
            message.content
        )

        notificationBuilder.setWhen(
            message.time.toInstant().toEpochMilli()
        )

        // Falls back to the configured app icon when the message has none. The large icon uses the
        // same fallback and is decoded into a bitmap from the app's resources.
        notificationBuilder.setSmallIcon(message.smallIcon ?: ConfigHolder.of(application).appIcon)

        val resources = application.application.resources
        notificationBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                message.largeIcon ?: ConfigHolder.of(application).appIcon
            )
        )

        // A message's own notificationId replaces any earlier notification with that id. Otherwise
        // the id is the fixed base plus the counter, so the first generated id is base + 1 and
        // each later one is new.
        NotificationManagerHolder.of(application.getContext()).notify(
            message.notificationId ?: (571609088 + notificationCounter.incrementAndGet()),
            notificationBuilder.build()
        )
    }

    /**
     * Per channel, the token the server knew before and the latest one, handed over before the user agreed; the
     * host's start (after the agreement) reports them once.
     */
    private val heldReports = LinkedHashMap<PushChannel, Pair<String?, String?>>()

    /**
     * Synchronized with flushPending, so a token change cannot slip in between the flush and the
     * clear. While not ready, the held entry keeps the first old token and the newest new one: A→B
     * followed by B→C is held as (A, C), so one report covers the whole change.
     */
    @Synchronized
    private fun reportPushToken(channel: PushChannel, old: String?, new: String?) {
        // Reporting waits until the user has agreed and the network provider is ready; the task
        // captures both tokens at call time.
        if (isReady()) {
            val task = TokenReportTask(
                old,
                new,
                channel
            )
            NetworkInfoProvider.of(application).runWhenReady(block = task)
        } else {
            val held = heldReports[channel]
            heldReports[channel] = Pair(if (held != null) held.first else old, new)
        }
    }

    /**
     * Runs the base flush first, then queues one task per held channel in insertion order, then
     * clears the map so each held pair is sent only once.
     */
    @Synchronized
    override fun flushPending() {
        super.flushPending()
        heldReports.forEach { (channel, tokens) ->
            NetworkInfoProvider.of(application).runWhenReady(block = TokenReportTask(tokens.first, tokens.second, channel))
        }
        heldReports.clear()
    }

    /**
     * A function object, so it can be passed to runWhenReady. When invoked, each non-null token is
     * posted to the background executor as its own request, the first through register and the
     * second through unregister; a null side is skipped.
     */
    private class TokenReportTask
        (
        private val token: String?,
        private val token2: String?,
        private val channel: PushChannel
    ) : () -> Unit {
        override fun invoke() {
            if (token != null) {
                application.backgroundExecutor().execute {
                    register(channel, token)
                }
            }
            if (token2 != null) {
                application.backgroundExecutor().execute {
                    unregister(channel, token2)
                }
            }
        }

        companion object {
            /**
             * Builds a token request with a single item holding the channel code and the token,
             * then sends it. The raw response is converted into a model response whose data is
             * parsed only when the code maps to OK, and the result flow is emitted once and then
             * closed.
             */
            fun register(channel: PushChannel, token: String) {
                val service = NetworkInfoProvider.of(application)
                val request = PushTokenRequests.create()
                val body = request.data
                val item = ConfigItem()
                item.type = channel.code
                item.name = token
                item.enabled = false
                body.infos = listOf(item)
                val result = ConnectStateFlow<JsonModelResponse<ReportInfo>>()
                service.request(request).observe { response: JsonResponse, _: Emitter<JsonResponse> ->
                    val modelResponse = JsonModelResponse<ReportInfo>()
                    modelResponse.code = ResponseCode.fromCode(response.code)
                    modelResponse.message = response.message
                    if (modelResponse.code == ResponseCode.OK) {
                        modelResponse.data = ApiJson.parser.fromJsonOrNull<ReportInfo>(response.data)
                    }
                    result.emit(modelResponse)
                    result.close()
                }
            }

            /**
             * Same request shape as register, except that the item's enabled flag is true instead
             * of false.
             */
            fun unregister(channel: PushChannel, token: String) {
                val service = NetworkInfoProvider.of(application)
                val request = PushTokenRequests.create()
                val body = request.data
                val item = ConfigItem()
                item.type = channel.code
                item.name = token
                item.enabled = true
                body.infos = listOf(item)
                val result = ConnectStateFlow<JsonModelResponse<ReportInfo>>()
                service.request(request).observe { response: JsonResponse, _: Emitter<JsonResponse> ->
                    val modelResponse = JsonModelResponse<ReportInfo>()
                    modelResponse.code = ResponseCode.fromCode(response.code)
                    modelResponse.message = response.message
                    if (modelResponse.code == ResponseCode.OK) {
                        modelResponse.data = ApiJson.parser.fromJsonOrNull<ReportInfo>(response.data)
                    }
                    result.emit(modelResponse)
                    result.close()
                }
            }
        }
    }

    /**
     * Each setter reports before it overwrites the field, so reportPushToken receives the previous
     * value as old. Setting the same value again, including null to null, does nothing.
     */
    override fun setXiaomiToken(value: String?) {
        if (this.xiaomiToken != value) {
            reportPushToken(PushChannel.XIAOMI, this.xiaomiToken, value)
            this.xiaomiToken = value
        }
    }

    override fun setHuaweiToken(value: String?) {
        if (this.huaweiToken != value) {
            reportPushToken(PushChannel.HUAWEI, this.huaweiToken, value)
            this.huaweiToken = value
        }
    }

    override fun setHonorToken(value: String?) {
        if (this.honorToken != value) {
            reportPushToken(PushChannel.HONOR, this.honorToken, value)
            this.honorToken = value
        }
    }

    override fun setOppoToken(value: String?) {
        if (this.oppoToken != value) {
            reportPushToken(PushChannel.OPPO, this.oppoToken, value)
            this.oppoToken = value
        }
    }

    override fun setVivoToken(value: String?) {
        if (this.vivoToken != value) {
            reportPushToken(PushChannel.VIVO, this.vivoToken, value)
            this.vivoToken = value
        }
    }

    override fun setMeizuToken(value: String?) {
        if (this.meizuToken != value) {
            reportPushToken(PushChannel.MEIZU, this.meizuToken, value)
            this.meizuToken = value
        }
    }

    override fun setGetuiToken(value: String?) {
        if (this.getuiToken != value) {
            reportPushToken(PushChannel.GETUI, this.getuiToken, value)
            this.getuiToken = value
        }
    }
}
