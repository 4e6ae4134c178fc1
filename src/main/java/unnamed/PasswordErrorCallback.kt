/*
 * Used as WifiShareDialog's callback: shows the password error string and reopens the fragment's
 * password dialog for the same item.
 */
package unnamed

import android.content.Context
import com.dalvenix.R

class PasswordErrorCallback(
    private val context: Context,
    private val fragment: HomeShareFragment,
    private val item: WifiListItem
) :
    () -> Unit {
    override fun invoke() {
        ErrorLog.showError(context.getString(R.string.password_error))
        fragment.showShareDialogFor(item)
    }
}
