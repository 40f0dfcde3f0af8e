package Mj

import app.messaging.state.SetDeviceTokenAction
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity

/**
 * Receives a token for [owner], one behaviour per [kind]: kind 6 hands the secure activity's new
 * push messaging token to its store, which registers the device with it.
 */
class TokenCallback(val kind: Int, val owner: Any?) : (Any?) -> Unit {
    override fun invoke(token: Any?) {
        when (kind) {
            6 -> (owner as SecureActivity).secureViewModel.dispatch(SetDeviceTokenAction(token as String))
        }
    }
}
