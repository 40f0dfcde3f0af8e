package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.composables.OvenCookingViewModel
import app.zallemex.Preconditions
import app.zallemex.WelveViaSuggestedSettingsViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts of the oven's cooking (suggested settings) screen.

/** The screen's [content] with its [overlay] drawn over it. */
@Composable
fun CookingScreenLayout(overlay: @Composable () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        overlay()
    }
}

/** While the suggested settings are loading, a progress indicator over the screen. */
@Composable
fun CookingOverlay(viewState: WelveViaSuggestedSettingsViewState, viewModel: OvenCookingViewModel) {
    if (viewState.status == Preconditions.LOADING) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/**
 * Carries out what the view model asks for: a message waiting to be shown goes to [snackbarHostState]
 * (in [scope]), and a route waiting to be taken is navigated to (or the route to pop is popped);
 * each is marked done once handled.
 */
@Composable
fun CookingEventHandler(
    viewModel: OvenCookingViewModel,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    val message = viewModel.messageState.value
    LaunchedEffect(message) {
        if (message.needsProcessing) {
            viewModel.setMessage(message.copy(needsProcessing = false))
            scope.launch {
                snackbarHostState.showSnackbar(message.message, actionLabel = message.actionLabel.ifEmpty { null })
            }
        }
    }
    val route = viewModel.routeState.value
    LaunchedEffect(route) {
        if (route.needsProcessing) {
            viewModel.setRoute(route.copy(needsProcessing = false))
            val toPop = route.routeToPop
            when {
                toPop != null -> navController.popBackStack(toPop, inclusive = false)
                route.destination.isNotEmpty() -> navController.navigate(route.destination)
                else -> navController.popBackStack()
            }
        }
    }
}
