/*
 * Turns a setup action and the current SetupState into a new SetupState by testing the action
 * against one type after another, where the first match returns. Screen branches build a screen
 * through the held SetupContents or the connectionScreen helper, then pass it with the current
 * appliance id to transitionTo, updateState or transitionOnConnect. Counter and flag branches copy
 * networkState with one field changed and leave the screen alone. Actions matching no branch go to
 * a reducer chosen by the flow's applianceType. Other appliance types return the state unchanged.
 */
package app.network.setup

import app.wellbeing.reducer.Action2 as Action
import base.Reducer
import common.connectionScreen
import common.isNetworkSetupActive
import common.statusTextKey
import common.withBackDisabled
import common.withError
import common.withFlag
import common.withReconnectRequired
import common.withSavedNetwork
import errors.ErrorInfoHolder
import app.connectivity2.BooleanFeature
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.appliance.model2.SetupPhase as ApplianceType
import app.appliance.model2.NetworkType
import app.appliance.model2.UpdateProviderEntity
import app.appliance.reducer.ApplianceActionReducer
import model.ApplianceModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import provisioning.ApplyEvent
import provisioning.ConnectingStepEvent
import app.setup2.ErrorAction
import provisioning.ErrorInfoResult
import provisioning.ErrorResultAction
import provisioning.FindApplianceById
import app.setup2.FinishAction
import app.setup2.GoBackToConnecting
import app.setup2.RetryAction
import app.setup2.RetryConnect
import provisioning.RetryConnectAction
import provisioning.SelectAppliance
import provisioning.SelectWaterTray
import provisioning.SetDeviceState
import provisioning.SetNetworkEvent
import app.setup2.SetupEffect
import provisioning.SetupEffectRetry
import provisioning.SetupEventSimple
import app.setup2.SetupState
import app.setup2.StartAction
import app.setup2.ToggleAction
import app.setup2.UpdateEcpConnectState
import app.setup2.UpdateMobileDataStatus
import provisioning.UpdateMobileDataStatusAction
import app.setup2.WaitForApplianceReconnection
import routing.selectedSsid
import routing.showNetworkSelection
import app.setup.ConnectionStatus
import screens.ConnectionStepsScreen
import screens.NetworkStepsScreen
import screens.SetupError
import screens.SetupScreen
import app.provisioning2.StateReducer

/**
 * Network setup action reducer.
 *
 * Handles the connection screens itself and hands all other actions to the reducer of the setup type.
 */
class NetworkSetupReducer(
    val contents: SetupContents
) : Reducer(15, 0), KoinComponent {

    /**
     * Used only to pick a wifi connection icon from the bridge status text key. Being a Koin lazy,
     * the lookup happens on first access inside reduce or connectingState, not at construction.
     */
    val resources: Lazy<LabelResolver> = inject()
    /**
     * Read on each SetDeviceState, SelectWaterTray and SelectAppliance action to test
     * FLAG_USER_LOGS, so a changed flag applies from the next such action.
     */
    val featureFlags: Lazy<FeatureToggleManager> = inject()

    /**
     * Every branch returns, so an action matching more than one `is` check is handled only by the
     * first. previous and applianceId come from the incoming state, so every branch uses the
     * appliance id from before the action.
     */
    override fun reduce(state: SetupState, action: Action): SetupState {
        val previous = state.flowState
        val applianceId = previous.applianceId

        // Retry: clear the loading state of the steps screen, then go back to connecting
        if (action is RetryAction) {
            // Built from the original state before the screen copy below. connectingState reads
            // only applianceId and bridgeStatus, which that copy does not touch.
            val connecting = connectingState(state)
            val current = previous.lastScreen
            var result = state
            // Only these two screen types are rebuilt, with the loading argument set to false. Any
            // other last screen leaves result equal to state. The false sits fifth for
            // ConnectionStepsScreen but fourth for NetworkStepsScreen, so keep argument order in
            // step with each constructor.
            if (current is ConnectionStepsScreen) {
                result = state.copy(
                    flowState = previous.copy(
                        lastScreen = ConnectionStepsScreen(
                            current.headerTextKey,
                            current.pageModels,
                            current.buttonTextKey,
                            current.secondaryButtonTextKey,
                            false,
                            current.showHelpLink
                        )
                    )
                )
            } else if (current is NetworkStepsScreen) {
                result = state.copy(
                    flowState = previous.copy(
                        lastScreen = NetworkStepsScreen(
                            current.headerTextKey,
                            current.pageModels,
                            current.buttonTextKey,
                            false,
                            current.secondaryButtonTextKey,
                            current.subtitleTextKey,
                            current.networkName,
                            current.showHelpLink
                        )
                    )
                )
            }
            // The flag is set to false and back is re-enabled on the copied state before moving to
            // the connecting screen, and the reconnect counter is reset.
            return transitionTo(
                connecting,
                withBackDisabled(withFlag(result, false), false),
                applianceId,
                resetReconnectCounter = true
            )
        }

        // Connected: show the joined network and the bridge status text
        if (action is ErrorResultAction) {
            val model = state.networkState

            // The ssid is null when no network has been joined. The icon follows the current
            // bridge status text key.
            val screen = connectionScreen(
                contents = contents,
                id = applianceId,
                status = ConnectionStatus.CONNECTED,
                ssid = state.connection.joinedNetwork?.ssid,
                wifi = resources.value.getWifiConnectionIcon(statusTextKey(model.bridgeStatus))
            )
            // Goes through updateState rather than transitionTo, and passes no reconnect counter
            // reset.
            return updateState(screen, state, applianceId)
        }

        if (action is UpdateMobileDataStatus) {
            // mobileDataEnabled is set to true whatever the action carries.
            val updated = state.copy(
                networkState = state.networkState.copy(
                    mobileDataEnabled = true
                )
            )
            // Built without a wifi icon or message, unlike connectingState.
            val newScreen = connectionScreen(
                contents = contents,
                id = applianceId,
                status = ConnectionStatus.CONNECTING
            )
            // Already on a connecting screen, the screen is only updated. From any other screen,
            // such as a failed one, it transitions and resets the reconnect counter.
            return if (previous.lastScreen.isConnecting())
                updateState(newScreen, updated, applianceId)
            else
                transitionTo(newScreen, updated, applianceId, resetReconnectCounter = true)
        }

        // Track connection errors
        if (action is ErrorAction) {
            // Only the failure count changes, for example from 2 to 3. The screen stays as it is.
            return state.copy(
                networkState = state.networkState.copy(
                    failedConnectionAttemptCount = state.networkState.failedConnectionAttemptCount + 1
                )
            )
        }

        if (action is WaitForApplianceReconnection) {
            // The action's needsReconnect value is passed through unchanged.
            return withReconnectRequired(state, action.needsReconnect)
        }

        // Store the error and, while connecting, switch to the failed screen
        if (action is ErrorInfoResult) {
            var result = state
            val error = action.error
            // Errors of type ErrorInfoHolder are not stored through withError. Every other error
            // is.
            if (error !is ErrorInfoHolder) {
                result = withError(state, error)
            }
            // Checked on result, so the test sees the state after the error was stored.
            if (result.flowState.lastScreen.isConnecting()) {
                return updateState(
                    connectionScreen(
                        contents = contents,
                        id = applianceId,
                        status = ConnectionStatus.FAILED
                    ),
                    result,
                    applianceId
                )
            }
            // Away from a connecting screen, only the stored error changes and the current screen
            // stays.
            return result
        }

        if (action is GoBackToConnecting) {
            // When ready, a plain CONNECTING screen without an icon is used. Otherwise
            // connectingState adds the bridge-status icon and an explicit null message.
            val screen = if (action.readyToConnect) {
                connectionScreen(
                    contents = contents,
                    id = applianceId,
                    status = ConnectionStatus.CONNECTING
                )
            } else {
                connectingState(state)
            }
            // Unlike the other screen branches, this one goes through transitionOnConnect.
            return transitionOnConnect(screen, state, applianceId)
        }

        if (action is UpdateEcpConnectState) {
            return state.copy(
                networkState = state.networkState.copy(
                    ecpConnectInProgress = action.ecpConnectInProgress
                )
            )
        }

        if (action is FinishAction) {
            // Sets the flag to true, the opposite of what RetryAction does.
            return withFlag(state, true)
        }

        if (action is FindApplianceById) {
            // The screen is built from the action's appliance id, while transitionTo still gets
            // the state's id.
            val screen = contents.applianceByIdScreen(action.applianceId)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        // With user logs enabled the current screen stays
        if (action is SetDeviceState) {
            // The second argument is true only while attemptCount is 0 or 1; an attemptCount of 2
            // gives false. The screen is built even when the flag branch below does not use it.
            val screen = contents.deviceStateScreen(action.deviceState, state.networkState.attemptCount < 2)
            val rerouted = when {
                // With user logs on, transitionTo still runs, with the previous screen and a
                // counter reset, so only the target screen differs.
                featureFlags.value.isEnabled(BooleanFeature.FLAG_USER_LOGS) ->
                    transitionTo(previous.lastScreen, state, applianceId, resetReconnectCounter = true)
                else -> transitionTo(screen, state, applianceId, resetReconnectCounter = true)
            }
            return rerouted
        }

        if (action is SelectWaterTray) {
            // Same flag rule as SetDeviceState: with FLAG_USER_LOGS the previous screen is
            // re-entered instead.
            val screen = contents.waterTrayScreen(action.identifier)
            val rerouted = when {
                featureFlags.value.isEnabled(BooleanFeature.FLAG_USER_LOGS) ->
                    transitionTo(previous.lastScreen, state, applianceId, resetReconnectCounter = true)
                else -> transitionTo(screen, state, applianceId, resetReconnectCounter = true)
            }
            return rerouted
        }

        if (action is SelectAppliance) {
            // Same flag rule again, with the selection screen used only when FLAG_USER_LOGS is
            // off.
            val screen = contents.applianceSelectionScreen(action.identifier)
            val rerouted = when {
                featureFlags.value.isEnabled(BooleanFeature.FLAG_USER_LOGS) ->
                    transitionTo(previous.lastScreen, state, applianceId, resetReconnectCounter = true)
                else -> transitionTo(screen, state, applianceId, resetReconnectCounter = true)
            }
            return rerouted
        }

        if (action is ApplyEvent) {
            val screen = contents.applyScreen(action.identifier)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        if (action is ConnectingStepEvent) {
            // As with FindApplianceById, the screen uses the action's id and the transition uses
            // the state's id.
            val screen = contents.connectingStepScreen(action.applianceId)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        // Without a joined network, and unless a new network is set up, show the network selection
        if (action is SetNetworkEvent) {
            // All three conditions must hold. If network setup is inactive, a new network is being
            // set up, or a network is already joined, the state is returned unchanged.
            if (isNetworkSetupActive(state) &&
                state.networkState.networkType != NetworkType.NEW_NETWORK &&
                state.connection.joinedNetwork == null
            ) {
                return showNetworkSelection(state)
            }
            return state
        }

        if (action is RetryConnect) {
            // For the saved-network error only the saved-network flag is cleared. No screen is
            // built and the counter is not reset.
            if (previous.lastScreen.errorType() == SetupError.COULD_NOT_FIND_SAVED_NETWORK) {
                return withSavedNetwork(state, false)
            }

            // A null selected ssid is passed on as an empty string.
            val screen = contents.retryConnectScreen(
                applianceId,
                state.connection.selectedNetwork.ssid ?: ""
            )
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        if (action is StartAction) {
            val ssid = selectedSsid(state) ?: ""

            // The second argument is true only for the NIU_NIU5 model. A null ssid from
            // selectedSsid becomes an empty string.
            val screen = contents.startScreen(ssid, state.networkState.applianceModel == ApplianceModel.NIU_NIU5)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        if (action is RetryConnectAction) {
            // Exactly one counter goes up, chosen by ecpMobileDataEnabled: the mobile-data count
            // when true, the wifi count otherwise.
            return when {
                action.ecpMobileDataEnabled -> state.copy(
                    networkState = state.networkState.copy(
                        ecpMobileDataRetryCount = state.networkState.ecpMobileDataRetryCount + 1
                    )
                )
                else -> state.copy(
                    networkState = state.networkState.copy(
                        ecpWifiRetryCount = state.networkState.ecpWifiRetryCount + 1
                    )
                )
            }
        }

        if (action is UpdateMobileDataStatusAction) {
            // The dryness value is stored as given, with no screen change.
            return state.copy(
                networkState = state.networkState.copy(
                    mobileDataDryness = action.dryness
                )
            )
        }

        // Counts up to two while the selector is hidden
        if (action is ToggleAction) {
            val r = state.networkState.uiSelector

            // While hidden, targetMode goes 0 to 1 to 2 and then stays at 2. While visible,
            // nothing changes. The new entity is built from targetMode and isVisible alone.
            if (!r.isVisible && r.targetMode < 2) {
                return state.copy(
                    networkState = state.networkState.copy(
                        uiSelector = UpdateProviderEntity(targetMode = r.targetMode + 1, isVisible = r.isVisible)
                    )
                )
            }
            return state
        }

        if (action is SetupEffect) {
            // Takes no data from the action. The screen comes from contents alone.
            val screen = contents.setupEffectScreen()
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        if (action is SetupEffectRetry) {
            // The retry screen uses the action's appliance id.
            val screen = contents.setupRetryScreen(action.applianceId)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        if (action is SetupEventSimple) {
            // The action's payload is passed to contents unchanged.
            val screen = contents.setupEventScreen(action.payload)
            return transitionTo(screen, state, applianceId, resetReconnectCounter = true)
        }

        // A new delegate reducer is built on every call. TWO_STEP uses StateReducer(1), OCP uses
        // StateReducer(0) and MAJOR uses ApplianceActionReducer with contents.
        return when (previous.applianceType) {
            ApplianceType.TWO_STEP -> StateReducer(1).reduce(state, action)
            ApplianceType.MAJOR -> ApplianceActionReducer(contents, 0).reduce(state, action)
            ApplianceType.OCP -> StateReducer(0).reduce(state, action)

            else -> state
        }
    }

    /**
     * Builds the CONNECTING screen with the bridge-status icon and an explicit null message.
     * RetryAction and GoBackToConnecting use it when not ready to connect.
     */
    fun connectingState(state: SetupState): SetupScreen =
        connectionScreen(
            contents = contents,
            id = state.flowState.applianceId,
            status = ConnectionStatus.CONNECTING,
            wifi = resources.value.getWifiConnectionIcon(statusTextKey(state.networkState.bridgeStatus)),
            message = null
        )
}
