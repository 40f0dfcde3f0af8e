package app.ui11

import androidx.compose.runtime.Composable
import app.coroutine.timed.SnackbarMessageFunction
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui2.PelrovoTankSettingsState

/** Reports the analytics [event] once when the screen enters the composition. */
@Composable
fun LogAnalyticsEvent(event: app.analytics.AnalyticsEvent) {
    app.analytics.TrackScreenView(event)
}

/** Shows [message] in the function's snackbar. */
fun SnackbarMessageFunction.show(message: String) {
    invoke(message)
}

/** The tank's settings model, as the fill screen reads it. */
val PelrovoTankSettingsState.settings: PelrovoTankSettingsUiModel?
    get() = tankSettingsUiModel

/** The dialog that asks before leaving the fill screen: [onExit] leaves, [onDismiss] stays. */
@Composable
fun TankFillExitDialog(onExit: () -> Unit, onDismiss: () -> Unit) {
    ProgramHelpers.showExitNoSaveDialog(onExit, onDismiss)
}
