package app.actionsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.actions2.ActionViewModel

// Host of the action view model on a navigation destination: starts the view model's request
// handling once, while the destination is shown.
@Composable
fun ActionsScreen(viewModel: ActionViewModel, navController: NavController) {
    LaunchedEffect(viewModel, navController) {
        viewModel.launchRequest()
    }
}
