package app.appliance22

import app.analytics3.ApplianceRepository
import app.analytics3.StatusReason
import app.appliance.model.StateWrapper
import app.appliance.model2.ActionChannel
import app.appliance.model2.ListItem
import app.appliance.model2.ScreenFlowState
import app.connectivity2.ConnectivityMonitor
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.TrackingMarker
import app.connectivity3.connectionState as networkConnectionState
import app.error2.WifiNetwork
import app.model4.CurrentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.ocp.CallType
import app.ocp.ConnectionState
import app.ocp.OcpNiuEventType
import app.provisioning.model.ProvisioningAppliance
import app.provisioning.net.DeltaConnectRequestWifi
import app.provisioning.net.SetRobotNameRequest
import app.provisioning5.MelroZaEmitter
import app.provisioning5.SetupRequestBuilder
import app.screens2.DeltaApplianceDetails
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState
import app.setup2.DurationSpec
import app.setup2.OcpNiuRequestEvent
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import provisioning.ApplianceRepository2

// What ApplianceController and SetupEventHandler read of the setup state and of the provisioning
// answers, under the names they give them.

/** The appliance's wellbeing identifier: the identity the setup knows it by, where known. */
internal val ProvisioningAppliance.wellbeingIdentifier: String? get() = info?.identifier()

/** The appliance's firmware version, where known. */
internal val ProvisioningAppliance.version: String? get() = firmware?.version

internal val ProvisioningAppliance.firmwareVersion: String? get() = firmware?.version

/** The appliance's identifier ("" while the setup knows none). */
internal val ProvisioningAppliance.applianceIdentifier: String get() = info?.identifier() ?: ""

/** Whether the appliance joined the home Wi-Fi. */
internal val ProvisioningAppliance.connectionState: ConnectionState
    get() = if (wifiConnected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

/** The setup screen's step. */
internal fun ApplianceSetupScreen.currentStep(): SetupStep = type

internal fun ApplianceSetupScreen.current(): SetupStep = type

/** The screen the setup is at, as the setup steps read it. */
internal val ScreenFlowState.steps: ApplianceSetupScreen get() = state

internal val ScreenFlowState.applianceId: String get() = applianceIdentifier

/** The appliances of the setup and the one being set up ([status]). */
internal val ApplianceState.connection: ProvisioningAppliances get() = appliances

internal val ProvisioningAppliances.status: CurrentProvisioningAppliances get() = current

/** Whether the phone is online with the cloud (see app.connectivity3's connectionState). */
internal val ApplianceState.connectionState: app.connectivity2.ConnectionState get() = networkConnectionState

/** The setup's options for the setup-done answer: it moves the flow on once the flow is at its end. */
internal class SetupDoneOptions(val navigateOnSetupDone: Boolean)

internal val ApplianceState.options: SetupDoneOptions get() = SetupDoneOptions(screenFlow.isFinished)

/** The home network stored for the setup, where it has a name. */
internal class StoredWifiCredentials(val ssid: String, val password: String?)

internal class StoredWifiState(val item: StoredWifiCredentials?)

internal val ApplianceState.wifiState: StoredWifiState
    get() = StoredWifiState(homeNetwork.ssid?.let { StoredWifiCredentials(it, homeNetwork.password) })

/** The appliance's name, as the cloud gave it. */
internal val DeltaApplianceDetails.name: String? get() = customName

/** The outcome of the call. */
internal val OcpNiuRequestEvent.type: OcpNiuEventType get() = result

/** The call the event answers, which the setup's failures report. */
internal val OcpNiuRequestEvent.message: CallType get() = callType

internal fun DurationSpec.toMillis(): Long = millis

/** The name of a network of the list (a scanned network's name as the appliance reported it). */
internal val ListItem.ssid: String get() = (this as? WifiNetwork)?.ssid ?: label

/** The security of a network of the list (a scanned network's authentication), "" where unknown. */
internal val ListItem.type: String get() = (this as? WifiNetwork)?.auth ?: ""

/** The connect request, with the cloud code and onboarding flag as the setup gives them. */
internal fun DeltaConnectRequestWifi(ssid: String, type: String, cloudId: Int, onboardingFlag: Int): DeltaConnectRequestWifi =
    DeltaConnectRequestWifi(ssid, type, cloudId.toUInt(), onboardingFlag.toUInt())

/** The set-name request; an appliance without a name is sent an empty one. */
internal fun SetRobotNameRequest(robotName: String?): SetRobotNameRequest = SetRobotNameRequest(robotName ?: "")

/** The result the setup posts to the cloud (see [SetupRequestBuilder.buildRequest]). */
internal fun SetupRequestBuilder.buildLegacyResult(state: ApplianceState): StateWrapper? = buildRequest(state)

/** The phone's network side (its Wi-Fi name, its time zone). */
internal fun ApplianceController.getCoordinator(): DeviceInfoProvider = get()

internal val ApplianceController.deviceInfoProvider: DeviceInfoProvider get() = get()

/** The controller's flow of actions for [event], with the arguments in the order the event handler gives them. */
internal suspend fun ApplianceController.createFlow(state: ApplianceState, event: Action2, channel: ActionChannel): Flow<Action2> =
    createFlow(event, channel, state)

/** The wellbeing appliance's setup step on a signed cookie: [WellbeingStepHandler.process]. */
internal suspend fun WellbeingStepHandler.processState(collector: FlowCollector<Action2>, state: ApplianceState) =
    process(collector, state)

@Suppress("UNCHECKED_CAST")
internal suspend fun MelroZaEmitter.maybeNotify(collector: FlowCollector<Any>, setupState: ApplianceState) =
    maybeNotify(collector as FlowCollector<Any?>, setupState)

/** The appliance reached the cloud: its leaving the phone's link is no longer a fault. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ApplianceRepository.Companion.onCloudConnected(collector: FlowCollector<Any>, state: ApplianceState) =
    ApplianceRepository2.onHomeApLinked(collector as FlowCollector<Any?>, state)

/** Reports the setup as failed, with [message]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ApplianceRepository.Companion.reportFailure(collector: FlowCollector<Any>, state: ApplianceState, message: String) =
    reportStatus(collector as FlowCollector<Any?>, state.session.applianceId, StatusReason.FAILED, message)

/** Reports the naming step as done. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun ApplianceRepository.Companion.onRobotNameSet(collector: FlowCollector<Any>, state: ApplianceState, name: String?) =
    reportStatus(collector as FlowCollector<Any?>, state.session.applianceId, StatusReason.SUCCESS, null)

/** Checks the phone's connection to the internet and the cloud now (the connectivity monitor's check). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ApplianceRepository.Companion.verifyConnection(collector: FlowCollector<Any>, state: ApplianceState) {
    (GlobalContext.get().get<TrackingMarker>() as? ConnectivityMonitor)?.requestOnDemandCheck()
}

/** The appliance was posted to the cloud: the appliance list (with its information) is loaded again. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ApplianceRepository.Companion.syncCalneTec(collector: FlowCollector<Any>, state: ApplianceState) =
    collector.emit(refresh.RefreshAppliancesAction)

/** The appliance's settings follow the appliance list's load; the setup's polling of its state ends. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ApplianceRepository.Companion.syncApplianceSettings(collector: FlowCollector<Any>, state: ApplianceState) =
    collector.emit(setup.UpdatePollingState(false))
