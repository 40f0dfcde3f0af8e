package app.appliance16

import app.analytics3.ApplianceRepository
import app.error2.OCPGetInfoResponse
import app.error2.OcpCloudConnection
import app.model4.CurrentProvisioningAppliances
import app.model4.ProvisioningAppliances
import app.niu.OcpResponse
import app.provisioning.model.ProvisioningAppliance
import app.provisioning5.MelroZaEmitter
import app.provisioning5.SetupStepLogger
import app.setup2.ApplianceState
import app.setup2.OcpNiuRequestEvent
import app.setup2.ProvisioningSession
import app.setup2.SetupWifiState
import kotlinx.coroutines.flow.FlowCollector
import provisioning.ApplianceRepository2
import provisioning.HomeNetwork
import provisioning.OnboardingProgress
import provisioning.onboarding
import provisioning.oneAppCloud
import wifi.state.ListenToDisconnect

// What ApplianceSync reads of the setup state and the OCP answers, under the names it gives them
// (the ECP workflow, provisioning.ProvisioningWorkflow, reads the same under its own names).

/** The onboarding timer of the setup run: its phase is the onboarding's attempt count. */
internal val ApplianceState.timer: OnboardingProgress get() = onboarding

internal val OnboardingProgress.phase: Int get() = attemptCount

/** The setup session: the appliance's id and whether the session handles the setup ([cloud]). */
internal val ApplianceState.identity: ProvisioningSession get() = session

internal val ProvisioningSession.cloud: ProvisioningSession.SessionMode get() = mode

internal val ProvisioningSession.SessionMode.isActive: Boolean get() = isEnabled()

/** The appliances of the setup. */
internal val ApplianceState.stateChange: ProvisioningAppliances get() = appliances

/** The appliance selected for setup. */
internal val ProvisioningAppliances.session: CurrentProvisioningAppliances get() = current

/** The appliance's enrolment, where it was enrolled; null before. */
internal val ProvisioningAppliance.enrollment: Boolean? get() = enrolled.takeIf { it }

internal val ProvisioningAppliance.isRegistered: Boolean get() = registered

/** The cloud connections the appliance reports. */
internal val OCPGetInfoResponse.cloudConnections: List<OcpCloudConnection>? get() = cloudConnection

/** The appliance's answer to the call. */
internal val OcpNiuRequestEvent.payload: OcpResponse? get() = body

/** The Wi-Fi credentials stored for the setup: the chosen network's name. */
internal val SetupWifiState.credentials: HomeNetwork get() = HomeNetwork(ssid = selectedNetwork?.ssid)

/** The cloud this app talks to. */
internal val app.config6.AppConfig.cloudId: String get() = oneAppCloud

/** Onboarding starts: the setup polls the appliance's state. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ApplianceRepository.Companion.recordSetupStart(collector: FlowCollector<Any>, state: ApplianceState) =
    ApplianceRepository2.startOnboarding(collector as FlowCollector<Any?>, state)

/** The appliance joined the home network: its leaving the phone's link is no longer a fault. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ApplianceRepository.Companion.recordWifiJoined(collector: FlowCollector<Any>, state: ApplianceState) =
    ApplianceRepository2.onHomeApLinked(collector as FlowCollector<Any?>, state)

/** The appliance supports this app's cloud: from now on its leaving the phone's link is a fault. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ApplianceRepository.Companion.recordCloudCheck(collector: FlowCollector<Any>, state: ApplianceState) =
    collector.emit(ListenToDisconnect(true))

@Suppress("UNCHECKED_CAST")
internal fun SetupStepLogger.logStepSucceeded(collector: FlowCollector<Any>, stepLabel: Int, message: String) =
    logStepSucceeded(collector as FlowCollector<Any?>, stepLabel, message)

@Suppress("UNCHECKED_CAST")
internal suspend fun MelroZaEmitter.maybeNotify(collector: FlowCollector<Any>, setupState: ApplianceState) =
    maybeNotify(collector as FlowCollector<Any?>, setupState)
