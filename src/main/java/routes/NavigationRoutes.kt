package routes

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.navigation12.registerNavGraph
import core.ScreenArguments
import org.koin.core.context.GlobalContext

/** The app's navigation graph and its destinations. */
object NavigationRoutes {
    /** Opens [destination] (a route of the graph). */
    fun openDestination(navController: NavHostController, destination: String) {
        navController.navigate(destination)
    }

    /**
     * Registers the app's destinations in [builder] (app.navigation12's graph), with the store's
     * current state, fresh snackbar hosts and the view model's scope.
     */
    fun buildGraph(
        builder: NavGraphBuilder,
        navController: NavHostController,
        viewModel: ActionViewModel,
        tracking: TrackingDispatcher,
        arguments: ScreenArguments,
        keyboard: SoftwareKeyboardController?,
    ) {
        builder.registerNavGraph(
            navController, viewModel, viewModel.state.value as AppState, tracking,
            SnackbarHostState(), SnackbarHostState(), viewModel.viewModelScope, GlobalContext.get().get(),
        )
    }
}
