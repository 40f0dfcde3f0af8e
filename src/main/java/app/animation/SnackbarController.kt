/*
 * Shows one custom snackbar at a time through a SnackbarHostState, with the module-level
 * showingState flag recording whether one is up. showSnackbar turns the requested duration into an
 * absolute dismiss time, then in a new coroutine dismisses any snackbar already showing, waits,
 * and shows the new one until it finishes.
 */
package app.animation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.animation.SnackbarDuration as ProgramHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppTheme
import tokens.Settings2

/**
 * Set true while a launched showSnackbar coroutine has a snackbar on screen, and false once
 * hostState.showSnackbar returns.
 */
internal val showingState = mutableStateOf(false)

fun observeHostState(lifecycleScope: ActionHandler, hostState: SnackbarHostState) {
    lifecycleScope.launch {
        HostStateObserver(hostState)
    }
}

fun CoroutineScope.showSnackbar(
    hostState: SnackbarHostState,
    type: LogLevel2,
    message: String,
    actionLabel: String? = null,
    duration: ProgramHelpers? = null,
    dismissOnSwipeDown: Boolean = true,
    onAction: (() -> Unit)? = null
) {
    // Example: with no duration and no action label at time T, dismissTime is T+5000, and with a
    // label it is T+10000; TimedDismiss adds 10 seconds, and IndefiniteDuration never expires.
    val dismissTime = when (duration) {
        is TimedDismiss -> System.currentTimeMillis() + duration.timeUnit.toMillis(duration.duration)
        IndefiniteDuration -> Long.MAX_VALUE
        null -> System.currentTimeMillis() + if (actionLabel == null) 5000L else 10000L
        else -> throw NoWhenBranchMatchedException()
    }

    launch {
        if (showingState.value) {
            val currentSb = hostState.currentSnackbarData
            if (currentSb != null) {
                currentSb.dismiss()
            }

            AppTheme.settings as Settings2
            // Let the dismissed snackbar leave before the next one is shown
            delay(800L)
        }

        showingState.value = true
        val visuals = CustomSnackbarVisuals(type, dismissTime, dismissOnSwipeDown, actionLabel, message, onAction)
        // Suspends until the snackbar is dismissed or its action is performed.
        val result = hostState.showSnackbar(visuals)

        if (result == SnackbarResult.ActionPerformed) {
            val currentSb = hostState.currentSnackbarData
            if (currentSb != null) {
                currentSb.dismiss()
            }
        }

        showingState.value = false
    }
}
