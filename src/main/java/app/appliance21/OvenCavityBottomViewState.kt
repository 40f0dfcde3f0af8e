/*
 * The bottom bar state of a cavity, defaulting to a hidden start/stop button, no delayed start,
 * disabled buttons and no progress.
 */
package app.appliance21

data class OvenCavityBottomViewState(
    val startStopButtonState: AccountAlertState = AccountAlertState.HIDDEN,
    val isDelayedStartButtonVisible: Boolean = false,
    val areButtonsEnabled: Boolean = false,
    val progress: Boolean = false
)
