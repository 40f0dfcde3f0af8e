/*
 * Computes the next SetupState from the current state and an action. A variant fixed at
 * construction picks one of two rule sets. Variant 0 covers connection attempts, command results,
 * user navigation and enrollment retries. Every other variant reacts only to refresh and disable
 * actions. Each branch either returns a modified copy built with state helpers or falls through to
 * return the input unchanged. Connection steps come from SetupContents and are applied through
 * transitionWithConnecting or reconnectTo.
 */
package app.provisioning2

import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.ListItem
import app.setup.ConnectionStatus
import app.connection.EcpConnection
import org.koin.core.Koin as HealthState
import app.network.setup.SetupContents
import app.onboarding.action.RetryEnrolment
import app.provisioning.alljoyn.AJDiscoverResult
import app.provisioning.alljoyn.WifiScanResult
import app.provisioning.command.CommandStatus
import app.provisioning.command.CommandType
import provisioning.ecp.ECPGetInfoProv2
import provisioning.ecp.ECPWiFiNetworksList
import app.provisioning5.ActionReducer
import app.redux.BaseCommandHandler
import app.screens2.SettingsScreens3
import app.screens2.connectionStep
import app.screens2.needsShortTimeout
import app.screens2.supportsShortTimeout
import app.screens2.updateInfo
import app.screens2.usesSsid
import app.screens2.withNetworks
import app.screens2.withOnboarded
import app.screens2.withRegistrationState
import app.screens2.withTimeout
import app.setup2.ApplianceStateChange2 as ApplianceStateChange
import app.setup2.ConnectAction2 as ConnectAction
import app.setup2.DisableAction
import app.setup2.DurationSpec
import app.setup2.NavigateAction2 as NavigateAction
import app.redux.RefreshAction
import app.setup2.SetupState3 as SetupState
import app.wellbeing.reducer.Action2

/**
 * Only variant 0 selects reduceApp; any other value, negative ones included, selects reduceOther.
 */
class StateReducer(val contents: SetupContents,
                   val variant: Int) : BaseCommandHandler(15), ActionReducer {
    override fun reduce(state: SetupState, action: Action2): SetupState {
        return when (variant) {
            0 -> reduceApp(state, action)
            else -> reduceOther(state, action)
        }
    }

    private fun reduceApp(state: SetupState, action: Action2): SetupState {
        val connection = state.connection
        val deviceId = connection.deviceId
        // ConnectAction is checked before the when, so it always yields a CONNECTING step carrying
        // the action's attempt, whatever else the state holds.
        if (action is ConnectAction) {
            return transitionWithConnecting(
                contents.connectionStep(
                    deviceId,
                    ConnectionStatus.CONNECTING,
                    attempt = action.attempt,
                ),
                state,
                deviceId,
            )
        }
        val ui = state.ui
        when (action) {
            is ApplianceStateChange -> {
                val status = action.status
                val response = action.response
                when (action.command) {
                    // Only a successful result with NIU support is considered, and the response
                    // must be an ECPGetInfoProv2.
                    CommandType.ECP_GET_INFO_PROV2 -> if (status == CommandStatus.SUCCESS && ui.supportsNiu) {
                        val info = response as? ECPGetInfoProv2
                        if (info != null) {
                            // The shortened state applies DurationSpec.Short5s only when
                            // needsShortTimeout accepts the reported status; otherwise it is the
                            // input state.
                            val shortened = if (state.needsShortTimeout(info.status)) {
                                state.withTimeout(DurationSpec.Short5s.millis)
                            } else {
                                state
                            }
                            val timeout = info.timeout
                            if (timeout != null) {
                                // A non-numeric string keeps the fallback.
                                // The reported timeout wins only if it is smaller, for example
                                // 3000 against a current 10000 gives 3000, while 20000 keeps the
                                // fallback.
                                val parsed = timeout.toLongOrNull() ?: return shortened
                                // The comparison reads timeoutMs from the incoming connection, and
                                // a smaller parsed value is applied to state itself, not to the
                                // shortened copy.
                                return if (parsed < connection.timeoutMs) state.withTimeout(parsed) else shortened
                            }
                        }
                    }
                    CommandType.ECP_WIFI_SCAN -> if (status == CommandStatus.SUCCESS) {
                        // Each name comes from ssid or displayName depending on usesSsid, and a
                        // missing one becomes an empty string. A response of another type or with
                        // null networks yields an empty list, which still replaces the stored
                        // networks.
                        val networks = (response as? ECPWiFiNetworksList)?.networks?.map { network ->
                            val name = if (state.usesSsid()) {
                                network.ssid ?: ""
                            } else {
                                network.displayName ?: ""
                            }
                            ListItem(name = name, status = network.status, security = network.security)
                        } ?: emptyList()
                        return state.withNetworks(networks)
                    }
                    CommandType.ECP_CONNECT_TO_WIFI -> if (status == CommandStatus.SUCCESS) {
                        val applianceData = state.applianceData
                        val type = applianceData.info.type
                        // The timeout is shortened only when the appliance type is known and
                        // supportsShortTimeout. In both cases wifiConnected is set to true in the
                        // appliance info.
                        val base = if (type != null && type.supportsShortTimeout()) {
                            state.withTimeout(DurationSpec.Short5s.millis)
                        } else {
                            state
                        }
                        return base.copy(applianceData = applianceData.updateInfo { it.copy(wifiConnected = true) })
                    }
                    CommandType.AJ_NIU_WIFI_SCAN -> if (status == CommandStatus.SUCCESS) {
                        // AllJoyn scan items keep only ssid and signal strength; a response that
                        // is not a WifiScanResult gives an empty list.
                        val networks = (response as? WifiScanResult)?.items?.map { item ->
                            ListItem(name = item.ssid, signalStrength = item.signalStrength)
                        } ?: emptyList()
                        return state.withNetworks(networks)
                    }
                    CommandType.AJ_NIU_ONBOARD -> if (status == CommandStatus.SUCCESS) {
                        return state.withOnboarded(true)
                    }
                    // The safe cast guards the plain cast below. On success only the connection's
                    // deviceId is replaced, and the rest of the state is kept.
                    CommandType.AJ_NIU_CONNECT_AND_DISCOVER ->
                        if (status == CommandStatus.SUCCESS && (response as? AJDiscoverResult) != null) {
                            return state.copy(
                                connection = connection.copy(deviceId = (response as AJDiscoverResult).deviceId)
                            )
                        }
                    // While setting the enrollment provider is RUNNING, a CONNECTING step is
                    // entered without an attempt argument; SUCCESS and ERROR leave the state
                    // unchanged.
                    CommandType.AJ_NIU_SET_ENROLLMENT_PROVIDER -> if (status == CommandStatus.RUNNING) {
                        return transitionWithConnecting(
                            contents.connectionStep(deviceId, ConnectionStatus.CONNECTING),
                            state,
                            deviceId,
                        )
                    }
                    CommandType.CLOUD_REGISTRATION -> {
                        // For an EcpConnection, isRegistering is true only while the status is
                        // RUNNING, so SUCCESS or ERROR clears it; other connection methods are
                        // left as they are.
                        var updated = state
                        val method = connection.method
                        if (method is EcpConnection) {
                            updated = state.copy(
                                connection = connection.copy(
                                    method = method.copy(isRegistering = status == CommandStatus.RUNNING)
                                )
                            )
                        }
                        // SUCCESS maps to REGISTERED and RUNNING to RUNNING, while every other
                        // status, ERROR included, maps to REQUESTED.
                        return when (status) {
                            CommandStatus.SUCCESS -> updated.withRegistrationState(EnrollmentStatus2.REGISTERED)
                            CommandStatus.RUNNING -> updated.withRegistrationState(EnrollmentStatus2.RUNNING)
                            else -> updated.withRegistrationState(EnrollmentStatus2.REQUESTED)
                        }
                    }
                    else -> Unit
                }
            }
            is NavigateAction -> if (action.isUserInitiated) {
                // Only user-initiated navigation is counted; for example, a count of 2 becomes 3,
                // and other navigation leaves the state unchanged.
                return state.copy(ui = ui.copy(navigationCount = ui.navigationCount + 1))
            }
            is RetryEnrolment -> {
                // The retry count is raised first and the updated state is passed on, so
                // reconnectTo already sees it; for example, 0 becomes 1.
                val updated = state.copy(ui = ui.copy(retryCount = ui.retryCount + 1))
                return reconnectTo(
                    contents.connectionStep(deviceId, ConnectionStatus.CONNECTING),
                    updated,
                    updated.connection.deviceId,
                    true,
                )
            }
        }
        // Reached by every unmatched action, and by every command or status that no branch
        // returned for.
        return state
    }

    private fun reduceOther(state: SetupState, action: Action2): SetupState {
        val deviceId = state.connection.deviceId
        // Refresh and disable both reconnect to the current device with the same true flag and
        // differ only in the step taken from contents.
        return when (action) {
            is RefreshAction -> reconnectTo(contents.refreshStep(), state, deviceId, true)
            is DisableAction -> reconnectTo(contents.disableStep(), state, deviceId, true)
            else -> state
        }
    }

    /**
     * HealthState is Koin imported under an alias, so this returns the Koin instance obtained from
     * SettingsScreens3.
     */
    override fun getHealthState(): HealthState {
        return SettingsScreens3.getKoin()
    }
}
