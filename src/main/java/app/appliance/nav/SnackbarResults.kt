package app.appliance.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The key under which a screen leaves a snackbar message for the screen below it, in the saved
 * state of that screen's back stack entry (the name of the result; a placeholder).
 */
const val SNACKBAR_RESULT_KEY = "snackbarResult"

/**
 * While [lifecycleOwner] is started, shows through [showSnackbar] each message that a screen above
 * left for the current back stack entry under [SNACKBAR_RESULT_KEY], then clears it.
 */
fun collectSnackbarResults(
    navController: NavController,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    showSnackbar: (String) -> Unit,
) {
    val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
    scope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            handle.getStateFlow<String?>(SNACKBAR_RESULT_KEY, null).collect { message ->
                if (message != null) {
                    showSnackbar(message)
                    handle[SNACKBAR_RESULT_KEY] = null
                }
            }
        }
    }
}
