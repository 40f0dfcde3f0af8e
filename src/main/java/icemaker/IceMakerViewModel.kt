package icemaker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.animation.LogLevel2
import screens.ScreenArguments
import snackbar.SnackbarActions
import steps.StepContent

/**
 * The ice maker guide: its pages ([IceMakerState.steps]), the ice maker switch, and Done, which
 * completes the guide. [onIceMakerSwitch] sends the switch to the appliance; it answers whether the
 * command went through.
 */
open class IceMakerViewModel(
    val arguments: ScreenArguments?,
    steps: List<StepContent> = emptyList(),
    private val onIceMakerSwitch: (Boolean) -> Boolean = { true },
) : ViewModel() {
    private val stateHolder = mutableStateOf(IceMakerState(steps = steps, showIceMakerToggle = true))

    val state: IceMakerState
        get() = stateHolder.value

    val snackbarMessageState: MutableState<IceMakerMessage> = mutableStateOf(IceMakerMessage())

    val snackbarMessage: IceMakerMessage
        get() = snackbarMessageState.value

    val navigationEventState: MutableState<IceMakerNavigation> = mutableStateOf(IceMakerNavigation())

    val navigationEvent: IceMakerNavigation
        get() = navigationEventState.value

    fun onPageSelected(page: Int) {
        stateHolder.value = state.copy(currentPage = page)
    }

    /** Done: the guide is complete (the screen then closes). */
    fun onDone(actions: SnackbarActions) {
        stateHolder.value = state.copy(isCompleted = true)
    }

    /** The screen acted on the completion. */
    fun onCompletionHandled() {
        stateHolder.value = state.copy(isCompleted = false)
    }

    /** The user switched the ice maker [on] or off; a failed command shows an error and keeps the old state. */
    fun switchIceMakerToggle(on: Boolean) {
        val previous = state.isIceMakerOn
        stateHolder.value = state.copy(isIceMakerOn = on)
        if (!onIceMakerSwitch(on)) {
            stateHolder.value = state.copy(isIceMakerOn = previous)
            snackbarMessageState.value = IceMakerMessage(visible = true, isError = true)
        }
    }

    /** Shows [message] in the guide's snackbar in [style]. */
    fun showMessage(message: String, style: LogLevel2) {
        snackbarMessageState.value = IceMakerMessage(visible = true, isError = style == LogLevel2.WARNING, message = message)
    }

    /** Asks the screen to go to [route] (back when empty). */
    fun navigate(route: String) {
        navigationEventState.value = IceMakerNavigation(pending = true, route = route)
    }
}
