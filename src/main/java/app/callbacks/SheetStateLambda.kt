package app.callbacks

import androidx.compose.material.SnackbarHostState
import app.sheets.SheetActions
import kotlinx.coroutines.launch

/**
 * The task sheets' message callbacks (kinds 14 to 17 of app/navigation9/SheetRoute.kt): the
 * message handed to it shows on [hostState], from the sheets' scope. Kinds 14 and 16 are given the
 * sheet's host, 15 and 17 the dismiss host.
 */
class SheetStateLambda(
    private val actions: SheetActions,
    private val hostState: SnackbarHostState,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        if (message != null) {
            actions.scope.launch { hostState.showSnackbar(message.toString()) }
        }
        return Unit
    }
}
