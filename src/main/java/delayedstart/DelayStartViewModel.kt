package delayedstart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * A message of the delayed start screen: shown once while [needsProcessing]; [isError] messages
 * are warnings; [actionLabel] is its button.
 */
data class DelayStartMessage(
    val needsProcessing: Boolean = false,
    val isError: Boolean = false,
    val message: String = "",
    val actionLabel: String? = null,
) {
    /** Whether the message waits to be shown. */
    val isNewState: Boolean get() = needsProcessing

    /** Whether the message is a warning. */
    val isWarning: Boolean get() = isError

    /** A copy with the waiting flag set to [isNewState]. */
    fun copy(isNewState: Boolean): DelayStartMessage = copy(needsProcessing = isNewState)
}

/** A navigation of the delayed start screen: pending while [needsProcessing]; an empty [route] goes back. */
data class DelayStartNavigation(
    val needsProcessing: Boolean = false,
    val route: String = "",
) {
    /** Whether the navigation waits to be done. */
    val isNewState: Boolean get() = needsProcessing

    /** A copy with the waiting flag set to [isNewState]. */
    fun copy(isNewState: Boolean): DelayStartNavigation = copy(needsProcessing = isNewState)
}

/**
 * The view model of the delayed start screen: its state ([currentViewState]), the message and the
 * navigation it asks for, and [reload], which sends the chosen start time.
 */
abstract class DelayStartViewModel : ViewModel() {
    /** The screen's current state. */
    internal abstract fun currentViewState(): DelayedStartViewState

    /** Sends the chosen start time to the appliance. */
    abstract fun reload(): Job

    /** The message the screen shows next. */
    val messageState: MutableState<DelayStartMessage> = mutableStateOf(DelayStartMessage())

    /** The navigation the screen does next. */
    val navigationState: MutableState<DelayStartNavigation> = mutableStateOf(DelayStartNavigation())

    fun currentMessage(): DelayStartMessage = messageState.value

    fun currentNavigation(): DelayStartNavigation = navigationState.value

    /** The screen's current state (the name the screen reads it by). */
    internal fun viewState(): DelayedStartViewState = currentViewState()

    /** The "set" button: sends the chosen start time. */
    fun setDelayedStart() {
        reload()
    }

    /** The pending message. */
    fun snackbarEvent(): DelayStartMessage = messageState.value

    /** The pending message's holder. */
    val snackbarEventState: MutableState<DelayStartMessage> get() = messageState

    /** The pending navigation. */
    fun navigationEvent(): DelayStartNavigation = navigationState.value

    /** The pending navigation's holder. */
    val navigationEventState: MutableState<DelayStartNavigation> get() = navigationState
}
