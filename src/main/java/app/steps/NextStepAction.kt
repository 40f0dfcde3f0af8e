package app.steps

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.viewmodel2.FlowViewModel

/**
 * The Next button of the location step: hands the chosen location ([selection]) to the flow's
 * store and goes back to the step that asked for it.
 */
class NextStepAction(
    private val navController: NavController,
    private val selection: MutableState<*>,
    private val flowViewModel: FlowViewModel,
) : () -> Unit {
    override fun invoke() {
        val chosen = selection.value ?: return
        flowViewModel.dispatch(chosen)
        navController.popBackStack()
    }
}
