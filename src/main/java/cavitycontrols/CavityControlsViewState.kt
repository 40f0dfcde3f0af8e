package cavitycontrols

import app.appliance21.StartStopButtonState
import appliance.oven.CavityPosition

/** What the controls of one oven cavity show: the start/stop button, the delayed start button, and whether they take taps. */
data class CavityState(
    val startStopButtonState: StartStopButtonState = StartStopButtonState.HIDDEN,
    val isDelayedStartButtonVisible: Boolean = false,
    val isButtonDisabled: Boolean = false,
)

/** The controls of each cavity of an oven. */
data class CavityControlsViewState(val cavityStates: Map<CavityPosition, CavityState> = emptyMap())
