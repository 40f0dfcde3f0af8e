package app.composables

import androidx.compose.runtime.mutableStateOf
import app.zallemex.WelveViaOptionsSectionDelegateBundle
import app.zallemex.WelveViaViewModel
import app.config8.Dispatcher
import app.options.CookingOption
import app.options.OptionType
import app.ui.mapping.UiCallbackHandler
import app.zallemex.WelveViaToggleData
import app.uievent.CookingStateHolder
import app.uievent.NavigateTo
import app.uievent.PanelState
import app.uievent.ShowDialog
import app.uievent.ShowMessage
import app.connectivity2.LabelResolver
import app.support.CommandOutcome
import app.zallemex.WelveViaViewModel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.zallemex.statusFlow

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
        // The oven's expanded view of the appliance id the settings flow holds (as the programs
        // list's onOvenExpanded builds it).
        routeState.value = currentRoute.copy(
            needsProcessing = true,
            destination = "appliance_card_expanded/ovenExpandedViewRoute/${path}",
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

    /** The keys of the toggle options switched on on this screen. */
    val toggledOptions = mutableStateOf(emptySet<String>())

    /** The weight row's info: its title shown as a message. */
    fun onWeightClick() {
        messageState.value = getMessage().copy(
            needsProcessing = true,
            isError = false,
            message = viewStateFlow.value.weightAutomaticSettingsTitle,
        )
    }

    /** Top bar back: an empty destination pops the screen. */
    fun onBackButtonClick() {
        setRoute(NavigateTo(needsProcessing = true))
    }

    /** Top bar close: back to the appliance's expanded view. */
    fun onCloseButtonClick() {
        showOvenExpanded()
    }

    /** The switch of a toggle option (null for options picked from values). */
    fun toggleDataFor(option: CookingOption): WelveViaToggleData? {
        if (option.type != OptionType.TOGGLE) return null
        return WelveViaToggleData(option.key in toggledOptions.value, UiCallbackHandler(29, this, option))
    }

    /** A toggle option switches on or off; other options have nothing to switch here. */
    fun onOptionClick(option: CookingOption) {
        if (option.type != OptionType.TOGGLE) return
        val current = toggledOptions.value
        toggledOptions.value = if (option.key in current) current - option.key else current + option.key
    }

    /** Whether the selected program is being applied (set by ApplyResultHandler, cleared once sent). */
    val isApplying = MutableStateFlow(false)

    /** The texts the screen's messages are looked up in. */
    val resourceStrings: LabelResolver get() = userRepository

    /** The holder of the screen's settings flows, which a refresh runs through again. */
    val refresher: WelveViaViewModel2 get() = stateHolder

    /** Applies the screen's settings: starts the selected program on the oven. */
    suspend fun applyChanges(): CommandOutcome = startSelectedProgram()

    /** Shows [message] in the screen's snackbar, as an error. */
    fun showSnackbar(message: String) {
        showError(message)
    }

    /** Follows the oven's status: once it is read (after a program is applied), applying is over. */
    fun observeStatus() {
        stateHolder.scope.launch {
            stateHolder.statusFlow.first { it != null }
            isApplying.value = false
        }
    }
}
