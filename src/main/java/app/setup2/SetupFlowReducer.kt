package app.setup2

import actions.ProvisioningFinished
import app.appliance.model2.ApplianceCategory
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus
import app.setup.IdleStep
import app.setup.ManualInput
import app.setup.screens.HomeWifiScreen
import app.wellbeing.reducer.Action2
import provisioning.CategorySelected
import provisioning.HomeNetwork
import wifi.state.WifiCredentialsEvent

/** A call of the add-appliance flow failed; [errorCode] is what the flow's error step shows for support. */
data class SetupCallFailed(val errorCode: String) : Action2

/** The cloud registered the set-up appliance under [applianceName]: the done step shows. */
data class SetupRegistrationDone(val applianceName: String) : Action2

/**
 * The reducer of the store's provisioning slice (AppState.provisioningState) for the add-appliance
 * flow: which setup step shows, and what the user gave so far (the category, the appliance's codes,
 * the home network). The tree's reducers of the setup (app/provisioning5/ProvisionReducer.kt,
 * setup/ApplianceSetupViewModel.kt, app/setup2/StateReducer.kt) are written for another version's
 * setup state; this one follows their rules in this state's shape, and serves as the category
 * handlers that the provisioning slice's reducer, app.provisioning5.ProvisionReducer, hands every
 * action to that it does not reduce itself (back, reset, the connection result): AddNewAppliance opens the
 * category step, a category opens the QR scanner, a read code opens the home Wi-Fi step, the network
 * opens the steps on the appliance (SetupFlowSteps.deviceSteps), the last of which starts the
 * connection, a connected appliance is named, a registered one is done. Each new step is
 * pushed on [app.appliance.model2.ScreenFlowState.previousStates], where ProvisionReducer's back finds
 * the one before.
 */
object SetupFlowReducer {

    fun reduce(state: ApplianceState, action: Action2): ApplianceState {
        val flow = state.screenFlow
        val step = flow.state
        return when (action) {
            is AddNewAppliance -> state.copy(
                screenFlow = flow.copy(
                    flowType = ApplianceCategory.NONE,
                    applianceIdentifier = "",
                    state = SetupFlowSteps.categoryStep(),
                    previousStates = emptyList(),
                    isGuestFlow = action.isGuestMode,
                    startedFromHomeScreen = !action.isGuestMode,
                    isFinished = false,
                    isAborted = false,
                    onboardingConnectionErrors = emptyList(),
                ),
                provisioningInfo = null,
                homeNetwork = HomeNetwork(),
                session = ProvisioningSession(),
            )

            is CategorySelected -> if (!isRunning(state)) state else push(
                state.copy(screenFlow = flow.copy(flowType = action.category)),
                SetupFlowSteps.scanStep(),
            )

            is NoScanTarget -> if (!isRunning(state)) state else push(state, SetupFlowSteps.manualStep("", false))

            is QrScanRequested -> if (!isRunning(state)) state else push(state, SetupFlowSteps.scanStep())

            is UnknownQrError -> when {
                !isRunning(state) -> state
                // A typed number that is none: the typing step shows the message under its field.
                step is ManualInput -> replace(state, SetupFlowSteps.manualStep(step.scannedPnc ?: "", true))
                else -> push(state, SetupFlowSteps.codeErrorStep(action.code))
            }

            is ApplianceNotConnectable, is ApplianceConnectionFailed ->
                if (!isRunning(state)) state else push(state, SetupFlowSteps.notReachableStep())

            is ScannedQrCode -> if (!isRunning(state)) state else push(
                state.copy(
                    screenFlow = flow.copy(applianceIdentifier = applianceIdOf(action.pnc, action.elc, action.sn)),
                    provisioningInfo = SetupProvisioningInfo(
                        PncRetrievalIdentity(action.pnc, action.elc, action.sn),
                        showLocateQrCodeScreen = false,
                        hasQrCode = action.sn != null,
                    ),
                    session = state.session.copy(applianceId = applianceIdOf(action.pnc, action.elc, action.sn)),
                ),
                SetupFlowSteps.wifiStep(state.homeNetwork.ssid ?: "", null),
            )

            is WifiCredentialsEvent -> when {
                step !is HomeWifiScreen -> state
                action.password.isNullOrEmpty() ->
                    replace(state, SetupFlowSteps.wifiStep(action.ssid, SetupFlowSteps.passwordMissing))
                else -> push(
                    state.copy(homeNetwork = HomeNetwork(action.ssid, action.password)),
                    SetupFlowSteps.deviceSteps(SetupFlowSteps.connectionOf(flow.flowType)).first(),
                )
            }

            // A step on the appliance is done: the next one, or after the last the connection.
            is ContinueSetup -> if (!isRunning(state) || !SetupFlowSteps.isDeviceStep(step)) state else {
                val connection = SetupFlowSteps.connectionOf(flow.flowType)
                val steps = SetupFlowSteps.deviceSteps(connection)
                val next = steps.indexOfFirst { it::class == step::class } + 1
                push(state, if (next in 1 until steps.size) steps[next] else SetupFlowSteps.connectionStep(connection))
            }

            is ConnectionReady -> if (!isRunning(state)) state else
                push(state, SetupFlowSteps.nameStep(flow.applianceIdentifier, ""))

            is SetupRegistrationDone -> if (!isRunning(state)) state else
                push(state, SetupFlowSteps.connectingStep(action.applianceName, ConnectionStatus.CONNECTED))

            is SetupCallFailed -> if (!isRunning(state)) state else push(state, SetupFlowSteps.failedStep(action.errorCode))

            is CloseSetup -> if (!isRunning(state)) state else state.copy(screenFlow = flow.copy(isFinished = true))

            is ProvisioningFinished -> state.copy(
                screenFlow = flow.copy(
                    state = IdleStep.INSTANCE,
                    previousStates = emptyList(),
                    isFinished = false,
                    isAborted = false,
                ),
            )

            else -> state
        }
    }

    /** Whether a setup is under way: a step other than the idle one shows and the flow has not ended. */
    fun isRunning(state: ApplianceState): Boolean =
        state.screenFlow.state !is IdleStep && !state.screenFlow.isFinished && !state.screenFlow.isAborted

    /**
     * The id of the appliance of product number [pnc], ELC [elc] and serial number [sn], in the form
     * "<pnc>_<elc>:<sn>" (placeholder: the cloud's form of an appliance id is in
     * no file); without an ELC or a serial number, the parts there are.
     */
    fun applianceIdOf(pnc: String, elc: String?, sn: String?): String = buildString {
        append(pnc)
        if (!elc.isNullOrEmpty()) append('_').append(elc)
        if (!sn.isNullOrEmpty()) append(':').append(sn)
    }

    private fun push(state: ApplianceState, screen: ApplianceSetupScreen): ApplianceState {
        val flow = state.screenFlow
        return state.copy(
            screenFlow = flow.copy(state = screen, previousStates = flow.previousStates + flow.state, isMovingBack = false),
        )
    }

    private fun replace(state: ApplianceState, screen: ApplianceSetupScreen): ApplianceState =
        state.copy(screenFlow = state.screenFlow.copy(state = screen))
}
