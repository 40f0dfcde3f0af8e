package state

import app.onboarding.ScreenId
import button.ButtonType

/** A screen of the country and household flows: its [type], [content], dialog and button states. */
data class FlowScreen(
    val type: ScreenId,
    val content: Any?,
    val isLoading: Boolean = false,
    val dialog: Any? = null,
    val loadingButtons: Set<ButtonType> = emptySet(),
    val disabledButtons: Set<ButtonType> = emptySet(),
) {
    fun withLoading(button: ButtonType, loading: Boolean): FlowScreen =
        copy(loadingButtons = if (loading) loadingButtons + button else loadingButtons - button)

    fun withEnabled(button: ButtonType, enabled: Boolean): FlowScreen =
        copy(disabledButtons = if (enabled) disabledButtons - button else disabledButtons + button)
}

/** The state of the country and household flows: the screen shown, the back stack, and two flags. */
data class CountryFlowState(
    val screen: FlowScreen,
    val backStack: List<FlowScreen>,
    val isBusy: Boolean,
    val isBackNavigation: Boolean,
)

/** Moves the flow's screens. */
class ScreenStack {
    /** Shows [screen], the current one going onto the back stack. */
    fun push(state: CountryFlowState, screen: FlowScreen): CountryFlowState =
        state.copy(screen = screen, backStack = state.backStack + state.screen, isBackNavigation = false)

    /** Shows [screen] in place of the current one. */
    fun replace(state: CountryFlowState, screen: FlowScreen): CountryFlowState =
        state.copy(screen = screen, isBackNavigation = false)
}
