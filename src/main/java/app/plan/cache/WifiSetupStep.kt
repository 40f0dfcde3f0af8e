/*
 * Turns one setup intent into the next setup actions or intents and emits them to the flow
 * collector it is invoked with. The class implements a suspend function type that takes a
 * FlowCollector, so an instance can be called like a function, with the intent, state and provider
 * captured at construction. Scan starts are chosen by the setup type's ordinal. Loaded networks
 * lead to a list, password entry or reuse of the current network, and several intents are handed
 * to WifiSetupUiProvider. Follow-up intents such as ShowNetworks or Retry are emitted back into
 * the same collector, while the WiFi-disabled dialog goes to appApi instead.
 */
package app.plan.cache

import android.net.wifi.WifiManager
import app.appliance.model2.NetworkType
import app.appliance.model2.WifiNetwork
import app.cloud.cloudSetupRequest
import app.ocp.CallType as Endpoint
import app.error2.OcpWifiScanRequest
import app.features.DialogFactory
import app.appliance29.OcpRequest as ProvisioningRequest
import app.niu.setup.NiuScanRequests
import app.setup.rules.canReuseNetwork
import app.setup.rules.isNetworkSelectionRequired
import app.setup.rules.requiresPhoneWifi
import app.setup.rules.supportsExtendedScan
import app.setup2.CloseSetup
import app.setup2.ConnectToNetwork
import app.setup2.CurrentNetworkConfirmed
import app.setup2.DurationSpec
import app.setup2.NoNetworksFound
import app.setup2.SetupDialog
import app.setup2.SetupIntent
import app.setup2.SetupState
import app.setup2.ShowNetworkList
import app.setup2.ShowPasswordEntry
import app.setup2.SkipNetworkSelection
import app.ui10.AppContextHolder
import app.wifi.WifiStatusChecker
import kotlinx.coroutines.flow.FlowCollector
import provisioning.ecp.ECPWifiScanRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import app.plan.cache.isManual

/**
 * Handles the given setup intent, emitting the resulting actions to the collector.
 */
class WifiSetupStep(
    private val intent: SetupIntent,
    private val configuration: WifiSetupUiProvider,
    private val currentState: SetupState,
    private val appApi: MutableSharedFlow<Any?>
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each branch emits zero, one or a few values, and any intent not matched falls to the empty
     * else branch and emits nothing.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (intent) {
            is SetupIntent.Start, is SetupIntent.Retry, is SetupIntent.Skip -> {
                // the setup type's ordinal selects which scan request is sent
                when (currentState.flowState.type.ordinal) {
                    // Ordinals other than 1, 2 and 3 match no branch, so Start, Retry or Skip then
                    // emit nothing.
                    1 -> collector.emit(cloudSetupRequest(currentState))
                    2 -> {
                        val id = currentState.flowState.identifier
                        // Both paths pass the same collector and state to NiuScanRequests.send,
                        // and only the request differs; the fallback is a provisioning request
                        // with the Long60s duration spec.
                        if (currentState.supportsExtendedScan())
                            NiuScanRequests.send(collector, currentState, NiuScanRequests.wifiScanRequest(currentState))
                        else
                            NiuScanRequests.send(
                                collector,
                                currentState,
                                ProvisioningRequest(id, Endpoint.ECP_NIU_WIFI_SCAN, ECPWifiScanRequest(), DurationSpec.Long60s)
                            )
                    }
                    3 -> {
                        val id = currentState.flowState.identifier
                        // Unlike ordinal 2, this request is emitted directly to the collector
                        // rather than passed through NiuScanRequests.
                        collector.emit(
                            ProvisioningRequest(id, Endpoint.OCP_NIU_WIFI_SCAN, OcpWifiScanRequest(), DurationSpec.Long60s)
                        )
                    }
                }
            }
            is SetupIntent.Close -> collector.emit(CloseSetup)
            is SetupIntent.ShowNetworks -> {
                when (currentState.flowState.type.ordinal) {
                    // Any other ordinal, including 0, emits nothing.
                    1, 2, 3 -> collector.emit(ShowNetworkList)
                }
            }
            is SetupIntent.NetworksLoaded -> {
                val networks = currentState.networkState.discoveredNetworks
                // Null and empty lists are treated alike. Example: three networks found, selection
                // required, not manual, a reusable current network and a type other than
                // SAVED_NETWORK emit UseCurrentNetwork, while the same state with SAVED_NETWORK
                // emits ShowPasswordEntry.
                if (networks.isNullOrEmpty()) {
                    collector.emit(NoNetworksFound)
                } else if (currentState.isNetworkSelectionRequired() && !currentState.flowState.isManual) {
                    if (currentState.canReuseNetwork() &&
                        currentState.networkState.networkType != NetworkType.SAVED_NETWORK
                    ) {
                        collector.emit(SetupIntent.UseCurrentNetwork)
                    } else {
                        collector.emit(ShowPasswordEntry)
                    }
                } else {
                    // Reached when selection is not required or the flow is manual, and the
                    // UseCurrentNetwork branch of this class maps that intent to
                    // CurrentNetworkConfirmed.
                    collector.emit(SetupIntent.UseCurrentNetwork)
                }
            }
            is SetupIntent.ResetNetwork -> configuration.emitSetupFinished(collector, currentState)
            is SetupIntent.RescanNetworks -> configuration.emitNetworkSelection(collector, currentState)
            is SetupIntent.Refresh -> collector.emit(SetupIntent.Retry)
            is SetupIntent.Continue -> {
                // A forced Continue always skips selection; otherwise the list is shown only when
                // nothing is selected. Example: isForced=false with hasSelection=false gives
                // ShowNetworks, and isForced=false with hasSelection=true gives
                // SkipNetworkSelection.
                if (!intent.isForced && !currentState.networkState.hasSelection)
                    collector.emit(SetupIntent.ShowNetworks)
                else
                    collector.emit(SkipNetworkSelection)
            }
            is SetupIntent.NetworkChosen -> configuration.emitConnectionStatus(collector, intent)
            is SetupIntent.ConnectRequested -> {
                // makes sure the injected WiFi checker exists before the WiFi state is read
                configuration.networkRepoLazy.value as WifiStatusChecker
                // With no stored context the WiFi state is unknown (null), and null is not treated
                // as disabled, so the connection goes ahead.
                val context = AppContextHolder.context
                val wifiEnabled: Boolean? = if (context != null) {
                    (context.applicationContext.getSystemService("wifi") as WifiManager).isWifiEnabled
                } else {
                    null
                }
                // Only a definite false blocks the connection, and only when this setup needs the
                // phone's WiFi; the dialog goes to appApi, so the collector receives nothing in
                // that case.
                if (wifiEnabled == false && currentState.requiresPhoneWifi()) {
                    // The cast forces the lazy value and throws ClassCastException if the value is
                    // not a DialogFactory; the result itself is unused.
                    configuration.featureFlagsLazy.value as DialogFactory
                    appApi.emit(SetupDialog.WIFI_DISABLED)
                } else {
                    // The cast is to a nullable WifiNetwork, so null passes through, but any other
                    // type throws.
                    collector.emit(ConnectToNetwork(intent.network as WifiNetwork?))
                }
            }
            is SetupIntent.UseCurrentNetwork -> collector.emit(CurrentNetworkConfirmed)
            else -> {}
        }
    }
}
