package app.handlers

import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The outcome callback of a robot map command, merged by the build and told apart by [kind]. Kind 1
 * (a zone clean started from the map): the sheet the command came from is closed ([sheetState] set
 * to false), the outcome is handed to [onResult], and a failed outcome (a Throwable) is shown by
 * [snackbar]. Other kinds hand the outcome on alone.
 */
class ApplianceRemoval(
    private val scope: CoroutineScope,
    private val sheetState: MutableState<*>,
    private val onResult: (Any?) -> Any?,
    private val snackbar: SnackbarController,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(outcome: Any?) {
        if (kind == 1) {
            (sheetState as? MutableState<Any?>)?.value = false
            if (outcome is Throwable) {
                scope.launch { snackbar.show(SnackbarType.ERROR, outcome.message.orEmpty()) }
            }
        }
        onResult(outcome)
    }
}
