package app.wellbeing2

import app.connection.WifiSetupStateProvider
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus
import app.setup2.ApplianceState
import app.setup2.SetupProgress
import app.setup2.SetupStage

/*
 * The setup state and screen steps under the names WellbeingStateMapper reads (another version's
 * names for the tree's own members).
 */

/** Where the appliance being set up stands ([ApplianceState.applianceState]). */
internal val ApplianceState.appliance: SetupProgress
    get() = applianceState

/** The stage of the setup, whose current() is the step it is at ([SetupProgress.setup]). */
internal val SetupProgress.setupStep: SetupStage
    get() = setup

/**
 * The sensor value of the wellbeing appliance being set up. The setup state holds none (no file of
 * the tree gives the setup one), so [sensorValue] is null until a state carries it.
 */
internal class WellbeingSetupSensorValue(val sensorValue: Int? = null)

internal val ApplianceState.wellbeingSensorValueState: WellbeingSetupSensorValue
    get() = WellbeingSetupSensorValue()

/** The step that shows a connection in [status] ([WifiSetupStateProvider.connectionState]). */
internal fun WifiSetupStateProvider.createConnectionState(status: ConnectionStatus): ApplianceSetupScreen =
    connectionState(status)

/** The step with the pairing toggle [enabled] ([WifiSetupStateProvider.getNoToggleState]). */
internal fun WifiSetupStateProvider.createToggleState(enabled: Boolean): ApplianceSetupScreen =
    getNoToggleState(enabled)

/**
 * [screen] shows for the appliance [applianceIdentifier]; the step that showed goes on the history
 * (as app.reducer.SetupReducer.navigateTo with history).
 */
internal fun transition(screen: ApplianceSetupScreen, state: ApplianceState, applianceIdentifier: String): ApplianceState {
    val flow = state.screenFlow
    return state.copy(
        screenFlow = flow.copy(
            state = screen,
            previousStates = flow.previousStates + flow.state,
            applianceIdentifier = applianceIdentifier,
            isMovingBack = false,
        ),
    )
}

/**
 * [screen] shows in place of the current step, which does not go on the history (as
 * app.reducer.SetupReducer.replaceWith).
 */
internal fun toggleTransition(screen: ApplianceSetupScreen, state: ApplianceState, applianceIdentifier: String): ApplianceState {
    val flow = state.screenFlow
    return state.copy(
        screenFlow = flow.copy(
            state = screen,
            applianceIdentifier = applianceIdentifier,
            isMovingBack = false,
        ),
    )
}
