package unnamed

import com.dalvenix.link.wifi.core.feature.GENDER

/**
 * 反馈信息记录
 * [content] 提交反馈信息
 * [contact] 提交反馈联系方式
 * [gender] 性别
 */
data class FeedbackInfo(val content: String, val contact: String, val gender: GENDER) {
    /**
     * Content and contact are printed in full under the label Feedback.
     */
    override fun toString(): String = "Feedback(content=$content, contact=$contact, gender=$gender)"
}
