package app.ui11

import app.uievent.CookingStateHolder
import app.uievent.NavigateTo
import app.uievent.ShowMessage

/**
 * The navigation a cooking screen is asked for, as the food storage screens read it: [navigate]
 * while pending, to [route] (back when empty) with [args], handing [resultKey] back to the screen
 * before when set; [isTopLevel] routes open as a top-level destination.
 */
data class NavigateState(
    val navigate: Boolean = false,
    val route: String = "",
    val args: String? = null,
    val isTopLevel: Boolean = false,
    val resultKey: String = "",
)

/** The message a cooking screen is asked to show: [show] while pending, [message], as an error when [isError], with an action when [withAction]. */
data class MessageState(
    val show: Boolean = false,
    val message: String = "",
    val isError: Boolean = false,
    val withAction: Boolean = false,
)

/** The holder's pending navigation, read from its route. */
val CookingStateHolder.navigateState: NavigateState
    get() = getRoute().let { NavigateState(it.needsProcessing, it.destination, null, false, it.stringDataToTransferBack) }

/** Writes [state] back as the holder's route. */
fun CookingStateHolder.updateNavigateState(state: NavigateState) {
    setRoute(getRoute().copy(needsProcessing = state.navigate, destination = state.route, stringDataToTransferBack = state.resultKey))
}

/** The holder's pending message, read from its message. */
val CookingStateHolder.messageState: MessageState
    get() = getMessage().let { MessageState(it.needsProcessing, it.message, it.isError, it.actionLabel.isNotEmpty()) }

/** Writes [state] back as the holder's message. */
fun CookingStateHolder.updateMessageState(state: MessageState) {
    setMessage(getMessage().copy(needsProcessing = state.show, message = state.message, isError = state.isError))
}

/** The holder's pending message as a writable slot: writing [value] writes the holder's message. */
class MessageStateSlot(private val holder: CookingStateHolder) {
    var value: MessageState
        get() = holder.messageState
        set(state) = holder.updateMessageState(state)
}

/** The holder's pending message, writable (see [MessageStateSlot]). */
val CookingStateHolder.mutableMessageState: MessageStateSlot
    get() = MessageStateSlot(this)

/** The holder's pending dismissal of the shown snackbar: its panel ([PanelState.show]). */
val CookingStateHolder.dismissState: app.uievent.PanelState
    get() = getPanel()
