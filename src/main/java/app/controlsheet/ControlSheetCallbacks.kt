package app.controlsheet

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The control callbacks of the appliance menu (app.assist.ScreenTransitionLambda kind 1); [kind]
 * picks the callback. Kind 13, the one built, shows the message it is given in the snackbar host
 * [target], launched in [scope].
 */
class ControlSheetCallbacks(
    @JvmField val scope: CoroutineScope,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(message: String) {
        val host = target as SnackbarHostState
        scope.launch { host.showSnackbar(message) }
    }
}
