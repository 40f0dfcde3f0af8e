package app.network.setup

import app.appliance.model2.ScreenFlowState
import app.appliance.reducer.ApplianceActionReducer
import app.connectivity2.LabelResolver
import app.setup.ApplianceSetupScreen
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup2.SetupState
import app.setup2.SetupUiSelector
import app.setup2.UpdateEcpConnectState
import app.setup2.WaitForApplianceReconnection
import app.wellbeing.reducer.Action2
import screens.SetupError

/** The screen the flow shows, as the network setup names it. */
val ScreenFlowState.lastScreen: ApplianceSetupScreen get() = state


/** The flow showing [lastScreen]. */
fun ScreenFlowState.copy(lastScreen: ApplianceSetupScreen): ScreenFlowState = copy(state = lastScreen)

/** Whether the screen shows the connection still in progress. */
fun ApplianceSetupScreen.isConnecting(): Boolean =
    this is ConnectingScreen && connectionStatus == ConnectionStatus.CONNECTING

/** The setup error the screen shows: the selected network not found is the saved network missing. */
fun ApplianceSetupScreen.errorType(): SetupError? =
    if (this is app.setup.SelectedWifiNotFound) SetupError.COULD_NOT_FIND_SAVED_NETWORK else null

/** The Wi-Fi connection icon's label for the bridge status text key [key]. */
fun LabelResolver.getWifiConnectionIcon(key: String): String = if (key.isEmpty()) "" else resolveKey(key) ?: ""

val UpdateEcpConnectState.ecpConnectInProgress: Boolean get() = isRunning
val WaitForApplianceReconnection.needsReconnect: Boolean get() = isWaiting

/** The selector's state: [targetMode] counts the toggles while it is hidden. */
fun UpdateProviderEntity(targetMode: Int, isVisible: Boolean): SetupUiSelector = SetupUiSelector(targetMode, isVisible)

/** The appliance action reducer of the MAJOR flow ([contents] and [kind] as the network setup passes them). */
internal fun ApplianceActionReducer(contents: SetupContents, kind: Int): ApplianceActionReducer = ApplianceActionReducer()

/** The reducer of the TWO_STEP (kind 1) and OCP (kind 0) flows. */
fun StateReducer(kind: Int): FlowReducer = FlowReducer(kind)

/** The TWO_STEP and OCP flows' reducer: the provisioning reducer of the setup state does their steps. */
class FlowReducer(val kind: Int) {
    fun reduce(state: SetupState, action: Action2): SetupState = app.provisioning5.ProvisionReducer().reduce(state, action)
}

/** The setup's connection to the appliance, as the network setup names it. */
val SetupState.connection: app.setup2.SetupLink get() = link
