package app.animation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Watches [hostState] for as long as the calling coroutine runs and dismisses each snackbar shown
 * through [showSnackbar] when its dismiss time ([CustomSnackbarVisuals.dismissTime], an absolute
 * time in milliseconds; Long.MAX_VALUE for an indefinite one) comes. A snackbar replaced or
 * dismissed earlier stops its wait.
 */
suspend fun HostStateObserver(hostState: SnackbarHostState) {
    snapshotFlow { hostState.currentSnackbarData }.collectLatest { data ->
        val visuals = data?.visuals as? CustomSnackbarVisuals ?: return@collectLatest
        if (visuals.dismissTime == Long.MAX_VALUE) return@collectLatest
        val wait = visuals.dismissTime - System.currentTimeMillis()
        if (wait > 0) delay(wait)
        data.dismiss()
    }
}
