package app.appliance22

import app.analytics3.ApplianceRepository
import app.config6.AppConfig
import app.network.NetworkStatusEvent
import app.niu.ProvisioningRequest
import app.provisioning5.MelroZaChanged
import app.provisioning5.MelroZaEmitter
import app.provisioning5.ProvisioningRequests
import app.provisioning5.SetupRequestBuilder
import app.provisioning5.SetupRequests
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.DurationSpec
import app.setup2.OcpNiuRequestEvent
import app.setup2.SaveApplianceName
import app.wellbeing.reducer.Action2
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector

// What ApplianceSetupFlow2 and SetupStepCollector read of the setup state and of the provisioning
// answers, under the names they give them (as ApplianceControllerReads.kt for ApplianceController).

/** The setup screen's step. */
internal fun ApplianceSetupScreen.step(): SetupStep = type

/** The phone's new connectivity. */
internal val NetworkStatusEvent.connectionState: app.connectivity2.ConnectionState get() = state

/** The appliance the answered call was sent to. */
internal val OcpNiuRequestEvent.payload: String get() = applianceIdentifier

internal fun DurationSpec.millis(): Long = millis

internal val SetupDoneOptions.navigateAfterSetup: Boolean get() = navigateOnSetupDone

/** The Wi-Fi side of the setup: the home network the user gave ([credentials]), where it has a name. */
internal class WifiSetupState(val credentials: StoredWifiCredentials?)

internal val ApplianceState.wifiSetup: WifiSetupState get() = WifiSetupState(wifiState.item)

/** The phone's time zone, as the cloud password request carries it. */
internal class PhoneTimeZone(private val zone: TimeZone) {
    /** The zone's offset from UTC now, in seconds (daylight saving included). */
    fun offsetSeconds(): Int = zone.getOffset(System.currentTimeMillis()) / 1000
}

internal val AppConfig.timeZone: PhoneTimeZone get() = PhoneTimeZone(TimeZone.getDefault())

/**
 * How long the appliance may take to join the home Wi-Fi, in seconds (README placeholder: the
 * setup's wait for the network, DurationSpec.Long60s).
 */
internal object ConnectTimeouts {
    val workHolder: Holder = Holder()

    class Holder(val settings: Settings = Settings())

    class Settings(val wifi: WifiTimeouts = WifiTimeouts())

    class WifiTimeouts {
        fun hubConnectTimeout(): Int = (DurationSpec.Long60s.millis / 1000).toInt()
    }
}

/** The connect request with the network of [request] (null: none chosen), sent to [identifier]. */
internal fun WellbeingIdentifiers.wifiConnectRequest(identifier: String, request: ProvisioningRequest?): Action2 =
    SetupRequests.forWifiConnection(identifier, request)

/** Announces that the state of the appliance that answered [event] may have changed. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun MelroZaEmitter.emitStatus(collector: FlowCollector<Any>, event: OcpNiuRequestEvent, state: ApplianceState) =
    collector.emit(MelroZaChanged(event.applianceIdentifier))

/** Reports the naming step (the appliance named [name]) as done. */
internal suspend fun ApplianceRepository.Companion.saveIdentifier(collector: FlowCollector<Any>, state: ApplianceState, name: String) =
    onRobotNameSet(collector, state, name)

/** The appliance reached the cloud: reported, and the setup's result posted to the cloud. */
internal suspend fun ApplianceRepository.Companion.emitConnectionResult(collector: FlowCollector<Any>, state: ApplianceState) {
    onCloudConnected(collector, state)
    collector.emit(
        ProvisioningRequests.resultRequest(state.screenFlow.applianceIdentifier, SetupRequestBuilder.buildLegacyResult(state)),
    )
}

/** After the cloud post: the phone's connection is checked again. */
internal suspend fun ApplianceRepository.Companion.emitAndRefresh(collector: FlowCollector<Any>, state: ApplianceState) =
    verifyConnection(collector, state)

/** After the cloud post: the appliance list (with its information) is loaded again. */
internal suspend fun ApplianceRepository.Companion.refreshState(collector: FlowCollector<Any>, state: ApplianceState) =
    syncCalneTec(collector, state)

/** After the cloud post: the setup's polling of the appliance's state ends. */
internal suspend fun ApplianceRepository.Companion.finishSync(collector: FlowCollector<Any>, state: ApplianceState) =
    syncApplianceSettings(collector, state)

/** [ApplianceSetupFlow2.checkApplianceIdentifier] with the arguments in the order the collector gives them. */
internal suspend fun ApplianceSetupFlow2.checkApplianceIdentifier(collector: FlowCollector<Any>, state: ApplianceState, action: SaveApplianceName) =
    checkApplianceIdentifier(collector, action, state)

/** [ApplianceSetupFlow2.runConnectionCheck] with the arguments in the order the collector gives them. */
internal suspend fun ApplianceSetupFlow2.runConnectionCheck(collector: FlowCollector<Any>, event: NetworkStatusEvent, state: ApplianceState) =
    runConnectionCheck(collector, state, event)
