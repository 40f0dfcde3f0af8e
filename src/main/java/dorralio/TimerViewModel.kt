package dorralio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A snackbar the screen shows once ([show]) with [message]. */
data class SnackbarEvent(val show: Boolean = false, val message: String = "")

/** Asks the screen to close once ([close]). */
data class CloseEvent(val close: Boolean = false)

/** Asks the screen to report once ([show]) that saving failed. */
data class SaveFailedEvent(val show: Boolean = false)

/** Asks the screen to open [route] once ([navigate]); an empty route means up. */
data class NavigationEvent(val navigate: Boolean = false, val route: String = "")

/**
 * The turn-off timer: [start] counts [TimerUiState.remainingSeconds] down once a second until zero,
 * when the timer is finished. Starting while a timer runs first asks to replace it
 * ([TimerUiState.showOverrideDialog]); [confirmOverride] starts the new one, [cancelOverride] and
 * [dismissOverrideDialog] keep the running one. The one-shot events are read and reset by the
 * screen.
 */
class TimerViewModel : ViewModel() {

    var uiState by mutableStateOf(TimerUiState())
        private set

    val snackbarEvent: MutableState<SnackbarEvent> = mutableStateOf(SnackbarEvent())
    val closeEvent: MutableState<CloseEvent> = mutableStateOf(CloseEvent())
    val saveFailedEvent: MutableState<SaveFailedEvent> = mutableStateOf(SaveFailedEvent())
    val navigationEvent: MutableState<NavigationEvent> = mutableStateOf(NavigationEvent())

    private var countdown: Job? = null
    private var pendingMinutes: Int? = null

    /** Starts a timer of [minutes], or asks first when one is running. */
    fun start(minutes: Int) {
        if (uiState.isRunning) {
            pendingMinutes = minutes
            uiState = uiState.copy(showOverrideDialog = true)
        } else {
            run(minutes)
        }
    }

    /** Stops the running timer; nothing is left to show. */
    fun stop() {
        countdown?.cancel()
        countdown = null
        uiState = TimerUiState()
    }

    fun confirmOverride() {
        val minutes = pendingMinutes
        pendingMinutes = null
        uiState = uiState.copy(showOverrideDialog = false)
        if (minutes != null) run(minutes)
    }

    fun cancelOverride() {
        pendingMinutes = null
        uiState = uiState.copy(showOverrideDialog = false)
    }

    fun dismissOverrideDialog() = cancelOverride()

    private fun run(minutes: Int) {
        countdown?.cancel()
        val total = minutes * 60L
        uiState = TimerUiState(
            remainingSeconds = total,
            isRunning = true,
            turnOffTime = LocalTime.now().plusSeconds(total).format(DateTimeFormatter.ofPattern("HH:mm")),
        )
        countdown = viewModelScope.launch {
            while (isActive && uiState.remainingSeconds > 0) {
                delay(1_000)
                uiState = uiState.copy(remainingSeconds = uiState.remainingSeconds - 1)
            }
            if (isActive) {
                uiState = uiState.copy(isRunning = false, isFinished = true)
            }
        }
    }
}
