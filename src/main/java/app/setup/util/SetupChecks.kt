package app.setup.util

import app.appliance.details.DeltaApplianceDetails
import app.model4.ProvisioningAppliances
import app.provisioning.model.ProvisioningAppliance
import app.setup.flow.SetupState

/*
 * The checks the setup flow's steps make on the setup state (app.data.sync.ConnectionStatusCheck,
 * ProfileResolver).
 */

/** Whether [appliance] is set up over Wi-Fi (its access point), not over Bluetooth. */
fun isWifiConnection(appliance: ProvisioningAppliance): Boolean = !appliance.isBle

/** Whether the setup talks to the appliance over Bluetooth: a Bluetooth appliance is selected. */
fun isBleConnection(state: SetupState): Boolean = state.provisioning.current.bleAppliance != null

/** Whether the connection to the appliance was lost: the setup waits for the Wi-Fi connection again. */
fun isConnectionLost(state: SetupState): Boolean = state.screenFlow.isWaitingForWifiConnectivity

/** Whether the rest of the setup may be skipped (the setup can be left). */
fun canSkipSetup(state: SetupState): Boolean = state.screenFlow.isCancellable

/** Whether the appliance's session key is resolved from its cloud details (a delta appliance). */
fun isEnabled(state: SetupState): Boolean = state.provisioning.current.appliance?.details is DeltaApplianceDetails

/** Whether the network name [ssid] is within Wi-Fi's limit of 32 bytes (a missing name is). */
fun isErrorBelowLimit(ssid: String?): Boolean = ssid == null || ssid.toByteArray(Charsets.UTF_8).size <= 32

/** The cloud details of the appliance being set up, where it is a delta appliance. */
fun getApplianceDetails(provisioning: ProvisioningAppliances): DeltaApplianceDetails? =
    provisioning.current.appliance?.details as? DeltaApplianceDetails

/** The network name of the appliance being set up (the paired appliance), where it is known. */
fun getApplianceName(state: SetupState): String? = state.provisioning.current.appliance?.ssid
