/*
 * Runs the guardian-password screen for teenager mode, which sets a new password (first entry,
 * then confirm), unlocks a running limiter, or checks the password once the daily usage time is
 * used up. Each instance takes exactly one input, then finishes. A next step or a failed attempt
 * starts a fresh instance of this activity, and intent extras carry the title, the first entry and
 * the time-up flag along the chain. In time-up mode the screen ignores Back and shows a usage
 * hint. It also listens to LimitManager's limit events and closes itself once isLimited() turns
 * false.
 */
package com.dalvenix.ui.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dalvenix.ui.BaseActivity
import unnamed.AdConfigProvider
import unnamed.OnInputListener
import unnamed.TeenagerPasswordBinding
import unnamed.TimeFormat
import unnamed.LimitManager

class TeenagerPasswordActivity : BaseActivity<TeenagerPasswordBinding>() {

    /**
     * Extras are read lazily, on first access after the activity has its intent. The password is
     * null on a first-entry screen and holds the earlier entry on a confirm screen.
     */
    private val passwordProvider = lazy { intent.getStringExtra(EXTRA_PASSWORD) }
    private val timeUpProvider = lazy { intent.getBooleanExtra(EXTRA_TIME_UP, false) }

    val password: String? get() = passwordProvider.value
    val isTimeUp: Boolean get() = timeUpProvider.value

    companion object {

        /**
         * These keys are shared by start() and by every self-relaunch in onInitData.
         */
        private const val EXTRA_PASSWORD = "password"
        private const val EXTRA_TIME_UP = "timeUp"
        private const val EXTRA_TITLE = "teenager_password_title"

        /**
         * 启动监护密码设置页面
         */
        fun start(context: Context?, isTimeUp: Boolean = false) {
            // A null context makes start() a no-op.
            context ?: return
            // The launched screen gets the check title and no password extra. If the limiter is
            // not running, its input therefore follows the first-entry (set) path.
            context.startActivity(Intent(context, TeenagerPasswordActivity::class.java).apply {
                putExtra(EXTRA_TITLE, "请输入监护密码")
                putExtra(EXTRA_TIME_UP, isTimeUp)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In time-up mode, every limit event re-queries isLimited(), and the screen finishes as
        // soon as the limit is lifted.
        if (isTimeUp) {
            LimitManager.get(unnamed.getApplication()).limitEvents().subscribe { unused, _ ->
                if (!LimitManager.get(unnamed.getApplication()).isLimited()) finish()
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        binding.titleBar.setTitle("青少年模式")
        binding.titleBar.setLoading(false)
        setStatusBarLight(true)
        // Both the back icon and the divider are hidden while the limiter reports limited,
        // whatever the mode.
        binding.titleBar.backIcon.visibility = if (LimitManager.get(unnamed.getApplication()).isLimited()) View.GONE else View.VISIBLE
        binding.titleBar.divider.visibility = if (LimitManager.get(unnamed.getApplication()).isLimited()) View.GONE else View.VISIBLE
        // Every launch path in this file sets the title extra.
        binding.titleText.text = intent.getStringExtra(EXTRA_TITLE).toString()

        if (isTimeUp) {
            binding.hintText.visibility = View.VISIBLE
            // The hint alternates black literal spans with blue time spans. Each setSpan end index
            // equals its literal's length (5, 20, 25, 12), and setSpan throws if the end goes past
            // the text, so editing a literal needs its index changed too.
            val builder = SpannableStringBuilder()
            val start = SpannableString("你已经使用")
            start.setSpan(ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(start)
            // One formatted used-time string, with a minutes suffix, fills every blue slot below.
            // Each slot gets its own SpannableString.
            val time = TimeFormat.format(AdConfigProvider.get(unnamed.getApplication()).usedTime()) + "分钟"
            val timeSpan = SpannableString(time)
            timeSpan.setSpan(ForegroundColorSpan(Color.parseColor("#0285F0")), 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(timeSpan)

            val middle = SpannableString("。根据青少年模式规则，用户单日使用时长限")
            middle.setSpan(ForegroundColorSpan(Color.BLACK), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(middle)
            val time1 = SpannableString(time)
            time1.setSpan(ForegroundColorSpan(Color.parseColor("#0285F0")), 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(time1)

            val end = SpannableString("，当前你无法继续使用。或由监护人输入密码后继续使用")
            end.setSpan(ForegroundColorSpan(Color.BLACK), 0, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(end)
            val time2 = SpannableString(time)
            time2.setSpan(ForegroundColorSpan(Color.parseColor("#0285F0")), 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(time2)
            val finalEnd = SpannableString("。 请合理安排使用时间。")
            finalEnd.setSpan(ForegroundColorSpan(Color.BLACK), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(finalEnd)

            binding.hintText.text = builder
        }


        val act = this
        // 键盘显示
        binding.passwordInput.postDelayed({ showKeyboard(act) }, 300)

        // The button is shown only in time-up mode.
        binding.passwordButton.visibility = if (isTimeUp) View.VISIBLE else View.GONE
        binding.passwordButton.setOnClickListener { view: View? ->
            val intent = Intent(this, TeenagerPasswordActivity::class.java)
            intent.putExtra(EXTRA_TITLE, "请输入监护密码")
            startActivity(intent)
            // In time-up mode this blocking screen stays open underneath and closes only when a
            // limit event finds the limit lifted.
            if (isTimeUp) {
                LimitManager.get(unnamed.getApplication()).limitEvents().subscribe { unused, _ ->
                    if (!LimitManager.get(unnamed.getApplication()).isLimited()) {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }

        binding.passwordInput.setOnInputListener(object : OnInputListener {
            override fun onInput(text: String) {
                // In time-up mode the entry goes to verifyPassword. On failure the screen
                // relaunches itself with the error title and keeps the time-up flag, so the retry
                // screen also blocks Back.
                if (isTimeUp) {
                    if (LimitManager.get(unnamed.getApplication()).verifyPassword(binding.passwordInput.text.toString())) {

                    } else {
                        this@TeenagerPasswordActivity.startActivity(
                            Intent(this@TeenagerPasswordActivity, TeenagerPasswordActivity::class.java).apply {
                                putExtra(EXTRA_TITLE, "输入密码错误，请重新输入")
                                putExtra(EXTRA_TIME_UP, isTimeUp)
                            }
                        )
                    }
                } else {
                    // When the limiter is running, the entry goes to unlockWithPassword. A failed
                    // unlock relaunches with the error title and no time-up flag.
                    if (LimitManager.get(unnamed.getApplication()).isRunning()) {
                        if (LimitManager.get(unnamed.getApplication()).unlockWithPassword(binding.passwordInput.text.toString())) {

                        } else {
                            this@TeenagerPasswordActivity.startActivity(
                                Intent(this@TeenagerPasswordActivity, TeenagerPasswordActivity::class.java).apply {
                                    putExtra(EXTRA_TITLE, "输入密码错误，请重新输入")
                                }
                            )
                        }
                    } else {
                        // With no password extra, this is a first entry: it moves to a confirm
                        // screen that carries the entry. For example, entering 1234 opens a
                        // confirm screen with password "1234". Entering 1234 again there calls
                        // verifyPassword("1234"). Entering 4321 relaunches with the mismatch title
                        // and no password extra, so setting starts over.
                        if (password.isNullOrEmpty()) {
                            this@TeenagerPasswordActivity.startActivity(
                                Intent(this@TeenagerPasswordActivity, TeenagerPasswordActivity::class.java).apply {
                                    putExtra(EXTRA_TITLE, "确认密码")
                                    putExtra(EXTRA_PASSWORD, binding.passwordInput.text.toString())
                                }
                            )
                        } else {
                            if (binding.passwordInput.text.toString() == password) {
                                // 密码配对
                                LimitManager.get(unnamed.getApplication()).verifyPassword(binding.passwordInput.text.toString())
                            } else {
                                // 密码配对失败
                                this@TeenagerPasswordActivity.startActivity(
                                    Intent(this@TeenagerPasswordActivity, TeenagerPasswordActivity::class.java).apply {
                                        putExtra(EXTRA_TITLE, "两次输入不一致，请重新设置")
                                    }
                                )
                            }
                        }
                    }
                }
                // This runs after every branch, success or failure, which is why each instance
                // handles exactly one input.
                finish()
            }
        })
    }

    private fun showKeyboard(act: TeenagerPasswordActivity) {
        // The view takes focus first, so the input method has a focused target to show the
        // keyboard for.
        act.binding.passwordInput.requestFocus()
        val imm = act.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(act.binding.passwordInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onBackPressed() {
        // In time-up mode Back is swallowed, so the blocking screen can only be left through the
        // password or a lifted limit.
        if (!isTimeUp) {
            super.onBackPressed()
        }
    }

    override fun createBinding(): TeenagerPasswordBinding {
        return TeenagerPasswordBinding.inflate(layoutInflater)
    }
}
