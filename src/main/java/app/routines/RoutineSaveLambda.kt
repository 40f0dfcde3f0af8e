package app.routines

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * The save/delete dialog's save button (kind 1 of app/navigation9/SheetRoute.kt): closes the
 * dialog and the sheet's dismiss flag, tells it on the snackbar with the dialog's title, and leaves
 * the editor.
 */
class RoutineSaveLambda(
    private val controller: NavController,
    private val snackbarController: SnackbarController,
    private val dialogShown: MutableState<*>,
    private val uiState: MutableState<*>,
    private val dismissState: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (dialogShown as MutableState<Boolean>).value = false
        (dismissState as MutableState<Boolean>).value = false
        (uiState.value as? RoutineDialogState)?.let { snackbarController.show(SnackbarType.SUCCESS, it.title) }
        controller.popBackStack()
        return Unit
    }
}
