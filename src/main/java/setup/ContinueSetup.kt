package setup

import androidx.navigation.NavHostController
import app.actions2.ActionViewModel

/** Goes on with the setup once a step is done: the store applies the setup state, and the step's screen closes. */
fun continueSetup(viewModel: ActionViewModel, navController: NavHostController) {
    viewModel.dispatch(ApplySetupState)
    navController.popBackStack()
}
