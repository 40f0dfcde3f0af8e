package app.evsatec

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * The confirm of the filter screen's exit-without-saving dialog (the other shape of
 * [ErrorCheckStateMapping]): closes the dialog ([showDialog]) and leaves the
 * screen.
 */
class ErrorCheckStateMapping2(val navController: NavController, val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        navController.popBackStack()
    }
}
