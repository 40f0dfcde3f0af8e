package app.appliance.reducer

import app.error2.OCPGetInfoResponse
import app.error2.OcpProgressStep
import app.model4.ProvisioningAppliances
import app.niu.OcpResponse
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.provisioning.model.ProvisioningAppliance
import app.setup2.OcpNiuRequestEvent
import app.setup2.SetupState

/** The call an event answers, as the setup reducers read it. */
internal val OcpNiuRequestEvent.request: CallType get() = callType

/** How the call went. */
internal val OcpNiuRequestEvent.status: OcpNiuEventType get() = result

/** The appliance's answer, where one came. */
internal val OcpNiuRequestEvent.response: OcpResponse? get() = body

/** How far the appliance's provisioning has come. */
internal val OCPGetInfoResponse.progress: OcpProgressStep get() = provisioningProgress

/** Whether the provisioning reached [step]. */
internal fun OcpProgressStep.has(step: OcpProgressStep): Boolean = isAtLeast(step)

/** The firmware version the appliance reports, where known. */
internal val ProvisioningAppliance.firmwareVersion: String? get() = firmware?.version

/** A copy of the setup state with other appliances. */
internal fun SetupState.copy(provisioning: ProvisioningAppliances): SetupState = copy(appliances = provisioning)

/** The networks of a scan answer. */
internal val app.error2.OCPWifiScanResponse.networks: List<app.error2.WifiNetwork> get() = list
