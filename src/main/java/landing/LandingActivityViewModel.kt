package landing

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The landing screen's side of the permission request it opens (the one-permission contract,
 * asking for notifications as the app's other one-permission launcher does).
 */
class LandingActivityViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(LandingActivityState())

    val state: StateFlow<LandingActivityState> = mutableState.asStateFlow()

    /** Asks the screen to launch the request on its next composition. */
    fun requestLaunch() {
        mutableState.update { it.copy(launchActivity = true) }
    }

    /** Launches the request through the screen's [launcher] and clears the flag. */
    fun launch(launcher: ActivityResultLauncher<Any?>) {
        mutableState.update { it.copy(launchActivity = false) }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Keeps the answer of the request (true when granted). */
    fun onActivityResult(result: Any?) {
        mutableState.update { it.copy(granted = result == true) }
    }

    /** Clears the message once the screen has shown it. */
    fun onMessageShown() {
        mutableState.update { it.copy(message = null) }
    }
}
