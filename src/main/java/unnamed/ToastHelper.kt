package unnamed

class ToastHelper private constructor() {
    fun show(text: String) = ToastUtils.showToast(text)

    companion object {
        private val instance = ToastHelper()

        fun of(owner: Any?): ToastHelper = instance
    }
}
