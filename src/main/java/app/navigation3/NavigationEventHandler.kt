/*
 * Reads the current snackbar event and NavController from Compose State and turns the event into
 * navigation: nothing for none, a back-stack pop for dismiss, or a call to AppNavigationHandler
 * for the two navigate events.
 */
package app.navigation3

import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import app.navigation2.AppNavigationHandler
import app.snackbar.SnackbarEvent
import androidx.compose.runtime.State
import androidx.navigation.NavController

class NavigationEventHandler(
    private val handler: AppNavigationHandler,
    private val eventState: State<SnackbarEvent>,
    private val navState: State<NavController>
) {
    suspend operator fun invoke(scope: CoroutineScope2) {
        // Both states are read once per call, so a later change takes effect only on another
        // invocation.
        val eventValue = eventState.value
        val navValue = navState.value
        println("AppNavigationHandler:: onEvent $eventValue")
        when (eventValue) {
            SnackbarEvent.SnackbarNone -> { }
            is SnackbarEvent.SnackbarDismiss -> {
                println("AppNavigationHandler:: navigateBack")
                navValue.popBackStack()
            }
            is SnackbarEvent.SnackbarNavigate -> {
                // Unlike the NavigateTo branch, this one passes the event's arguments along.
                handler.navigateBackTo(eventValue.destination, navValue, eventValue.arguments)
            }
            is SnackbarEvent.SnackbarNavigateTo -> {
                handler.navigateTo(eventValue.destination, navValue)
            }
        }
    }
}
