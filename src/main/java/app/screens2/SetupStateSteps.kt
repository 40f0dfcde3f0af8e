package app.screens2

import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.ListItem
import app.appliance.model2.NetworkType
import app.appliance.model2.SetupPhase
import app.errors2.ECPAndOCPOnboardingStatusCode
import app.network.setup.SetupContents
import app.setup.ApplianceSetupScreen
import app.setup.ConnectionStatus
import app.setup2.SetupApplianceData
import app.setup2.SetupApplianceInfo
import app.setup2.SetupState3

/** The connecting step of the appliance [deviceId] in [status], at try number [attempt] (null: none counted). */
@Suppress("UNUSED_PARAMETER")
fun SetupContents.connectionStep(deviceId: String, status: ConnectionStatus, attempt: Int? = null): ApplianceSetupScreen =
    connectingStep(status, attempt)

/** Whether the appliance's onboarding [status] lets the setup wait only briefly: it has joined the network. */
fun SetupState3.needsShortTimeout(status: ECPAndOCPOnboardingStatusCode?): Boolean =
    status == ECPAndOCPOnboardingStatusCode.CONNECTED || status == ECPAndOCPOnboardingStatusCode.VALIDATED

/** Whether this kind of setup waits only briefly once the appliance joined the home Wi-Fi. */
fun SetupPhase.supportsShortTimeout(): Boolean = this == SetupPhase.OCP

/** A copy whose appliance info is [update] of the current one. */
fun SetupApplianceData.updateInfo(update: (SetupApplianceInfo) -> SetupApplianceInfo): SetupApplianceData =
    copy(info = update(info))

/** Whether the networks are named by their SSID (a saved network is matched by it) rather than by their shown name. */
fun SetupState3.usesSsid(): Boolean = networkType == NetworkType.SAVED_NETWORK

/** A copy with the Wi-Fi networks the appliance found. */
fun SetupState3.withNetworks(networks: List<ListItem>): SetupState3 = copy(networks = networks)

/** A copy where the appliance's network interface unit is (or is not) [onboarded]. */
fun SetupState3.withOnboarded(onboarded: Boolean): SetupState3 =
    copy(applianceData = applianceData.updateInfo { it.copy(onboarded = onboarded) })

/** A copy where a provisioning call may take [timeoutMs] milliseconds. */
fun SetupState3.withTimeout(timeoutMs: Long): SetupState3 =
    copy(connection = connection.copy(timeoutMs = timeoutMs))

/** A copy with the appliance's cloud registration at [registrationState]. */
fun SetupState3.withRegistrationState(registrationState: EnrollmentStatus2): SetupState3 =
    copy(registration = registrationState)
