/*
 * Turns a view model's one-shot navigation and message requests into nav controller calls and
 * snackbars, clearing each request before acting on it.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.uievent.NavigateTo
import app.uievent.ShowMessage
import app.uievent.UiEventViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Carries out what [viewModel] asks of the screen once each: a navigation (an empty destination
 * goes back) and a message in [snackbarHostState], shown in [scope].
 */
@Composable
fun ObserveViewModelEvents(
    viewModel: UiEventViewModel,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
) {
    val navigation = viewModel.navigationState.value
    LaunchedEffect(navigation) {
        if (navigation.needsProcessing) {
            // Cleared before navigating so this request is not carried out again.
            viewModel.navigationState.value = NavigateTo()
            if (navigation.destination.isEmpty()) navController.popBackStack() else navController.navigate(navigation.destination)
        }
    }
    val message = viewModel.messageState.value
    LaunchedEffect(message) {
        if (message.needsProcessing) {
            viewModel.messageState.value = ShowMessage()
            // Resetting the state changes this effect's key and cancels it, so the snackbar runs
            // in the outer scope to outlive it.
            scope.launch {
                // An empty action label is passed as null, so no action button shows.
                snackbarHostState.showSnackbar(message.message, message.actionLabel.ifEmpty { null })
            }
        }
    }
}
