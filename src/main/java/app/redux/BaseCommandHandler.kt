package app.redux

import app.setup.ApplianceSetupScreen
import app.setup2.SetupState3
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The base of the setup reducers that connect an appliance ([kind] as the subclass gives it):
 * moving to a connecting step, and showing it again when the app reconnects.
 */
abstract class BaseCommandHandler(val kind: Int) {

    /** [step] shows for the appliance [deviceId] while the app connects; the step that showed goes on the history. */
    fun transitionWithConnecting(step: ApplianceSetupScreen, state: SetupState3, deviceId: String): SetupState3 =
        state.copy(
            connection = state.connection.copy(deviceId = deviceId),
            step = step,
            previousSteps = state.step?.let { state.previousSteps + it } ?: state.previousSteps,
            isConnecting = true,
        )

    /**
     * [step] shows again for the appliance [deviceId] in place of the current step while the app
     * reconnects; [resetReconnectCounter] starts the count of connection attempts over, else it
     * counts this one.
     */
    fun reconnectTo(step: ApplianceSetupScreen, state: SetupState3, deviceId: String, resetReconnectCounter: Boolean): SetupState3 =
        state.copy(
            connection = state.connection.copy(deviceId = deviceId),
            step = step,
            isConnecting = true,
            connectionAttempts = if (resetReconnectCounter) 0 else state.connectionAttempts + 1,
        )

    /** The Koin container the reducer takes its dependencies from. */
    open fun getHealthState(): Koin = GlobalContext.get()
}
