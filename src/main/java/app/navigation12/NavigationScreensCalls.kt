package app.navigation12

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The navigation screens' snackbar helpers in the form their Kotlin callers call them (imported as
 * `NavigationScreens`, `NavigationScreens.x(...)`): the appliance id argument of a route and the
 * snackbars of a Material host. The class named NavigationScreens is NavigationScreens.java.
 */
object NavigationSnackbars {

    /** The "id" argument of the entry; a missing bundle or id gives "", meaning no appliance. */
    @JvmStatic
    fun getIdFromBundle(entry: NavBackStackEntry): String = entry.arguments?.getString("id") ?: ""

    /** Shows [message]; it waits behind a snackbar already showing. */
    @JvmStatic
    fun showInfoSnackbar(scope: CoroutineScope, message: String, snackbarHostState: SnackbarHostState): Job =
        scope.launch { snackbarHostState.showSnackbar(message) }

    /** Shows [message] at once, dismissing a snackbar already showing. */
    @JvmStatic
    fun showErrorSnackbar(scope: CoroutineScope, message: String, snackbarHostState: SnackbarHostState): Job =
        scope.launch {
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(message)
        }
}
