package app.provisioning5

import app.appliance.model2.ConnectionType
import app.appliance.model2.PncRetrievalMethod
import app.appliance.model2.ScreenFlowState
import app.errors2.ErrorInfo
import app.setup.ApplianceSetupScreen
import app.setup.MusketeerFlowSetupState
import app.setup2.ApplianceState
import app.setup2.SetupNetworkState
import app.wellbeing.reducer.Action2

/** The setup steps of one kind of setup flow, which [ProvisionReducer] picks for the actions it does not reduce itself. */
interface ActionHandler {
    fun handle(state: ApplianceState, action: Action2): ApplianceState
}

/** The provisioning slice's reducer, one for the store (app.wellbeing.reducer.ActionReducerCoroutine). */
val provisionReducer: ProvisionReducer by lazy { ProvisionReducer() }

/** The steps before the current one, as [ProvisionReducer] names them. */
val ScreenFlowState.navigationHistory: List<ApplianceSetupScreen> get() = previousStates

/** The appliance being set up. */
val ScreenFlowState.deviceId: String get() = applianceIdentifier

/** The category of the appliance being set up. */
val ScreenFlowState.category: app.appliance.model2.ApplianceCategory get() = flowType

/** The errors met while enrolling the appliance. */
val ScreenFlowState.enrollmentErrors: List<ErrorInfo> get() = onboardingConnectionErrors

/** A copy with the screen flow [flow]. */
fun ApplianceState.copy(flow: ScreenFlowState): ApplianceState = copy(screenFlow = flow)

/** A copy with the network side [network]. */
fun ApplianceState.copy(network: SetupNetworkState): ApplianceState = copy(networkState = network)

/** Whether a setting is on. */
data class SetupSetting(val enabled: Boolean)

/** Whether a way of getting the product number is offered. */
data class PncRetrievalSetting(val method: PncRetrievalMethod, val enabled: Boolean)

/** Whether a connection kind is offered. */
data class ConnectionTypeSetting(val type: ConnectionType, val enabled: Boolean)

/**
 * The Musketeer settings step's connection mode, product number and connection settings. The step
 * of this tree carries none of them (its connection and product number types are texts to show),
 * so the connection mode is off and the others are absent, which the reducer reads as its defaults.
 */
val MusketeerFlowSetupState.connectionSettings: SetupSetting get() = SetupSetting(false)
val MusketeerFlowSetupState.pncRetrievalSettings: List<PncRetrievalSetting>? get() = null
val MusketeerFlowSetupState.connectionTypeSettings: List<ConnectionTypeSetting>? get() = null
