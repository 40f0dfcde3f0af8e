package app.composables

import androidx.compose.runtime.mutableStateOf
import app.zallemex.WelveViaOptionsSectionDelegateBundle
import app.zallemex.WelveViaViewModel
import app.config8.Dispatcher
import app.uievent.CookingStateHolder
import app.uievent.NavigateTo
import app.uievent.PanelState
import app.uievent.ShowDialog
import app.uievent.ShowMessage

/**
 * Holds the message, panel, dialog and route state that cooking screens observe. It also backs the
 * CookingStateHolder accessors.
 */
class OvenCookingViewModel(dispatcher: Dispatcher, settings: WelveViaOptionsSectionDelegateBundle) :
    WelveViaViewModel(dispatcher, settings), CookingStateHolder {
    val messageState = mutableStateOf(ShowMessage())

    val panelState = mutableStateOf(PanelState())
    private val showDialog = mutableStateOf(ShowDialog())
    val routeState = mutableStateOf(NavigateTo())

    fun showOvenExpanded() {
        val path = stateHolder.settingsFlow.value
        val currentRoute = getRoute()
        // The settings path is prefixed with no separator, so it must already end in "/". A null
        // path is embedded as the text "null".
        routeState.value = currentRoute.copy(
            needsProcessing = true,
            destination = "${path}appliance_card_expanded/ovenExpandedViewRoute/",
            isBackToExpandedView = true,
        )
    }

    override fun showError(customMessage: String) {
        val currentMessage = getMessage()
        // Raising an error also sets selectedOptionsFlow to false, so the selected-options flag is
        // cleared whenever a message is shown.
        messageState.value = currentMessage.copy(
            needsProcessing = true,
            isError = true,
            message = customMessage,
        )
        selectedOptionsFlow.value = false
    }

    override fun getMessage(): ShowMessage = messageState.value

    override fun setMessage(value: ShowMessage) {
        messageState.value = value
    }

    override fun getPanel(): PanelState = panelState.value

    override fun getRoute(): NavigateTo = routeState.value

    override fun setRoute(value: NavigateTo) {
        routeState.value = value
    }
}
