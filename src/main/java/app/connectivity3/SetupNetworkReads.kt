package app.connectivity3

import app.connectivity2.ConnectionState
import app.model4.ProvisioningAppliances
import app.setup2.SetupState

/*
 * The network side of the setup state as the network middleware (ConnectivityService) reads it.
 * The provisioning state keeps no completion, confirmation or error of its own, and no appliance
 * hotspot (placeholders in the README): those read as not completed, not
 * confirmed, no error and no hotspot.
 */

/** The appliance's own network (its hotspot) that the phone joined for the setup. */
class ApplianceHotspot(val ssid: String, val password: String?)

/** The networks of the setup: the appliance's hotspot, null when the phone did not join one. */
class SetupNetworkData(val applianceNetwork: ApplianceHotspot?)

/** The network step of the setup: whether the setup is at it and whether it was skipped. */
class SetupNetworkStep(val active: Boolean, val bypassed: Boolean)

/** Tells which provisioning errors restart the provisioning. */
fun interface ProvisioningErrorMatcher {
    fun matches(error: Throwable?): Boolean
}

val SetupState.networkData: SetupNetworkData
    get() = SetupNetworkData(null)

val SetupState.networkStep: SetupNetworkStep
    get() = SetupNetworkStep(active = screenFlow.isWaitingForNetwork, bypassed = false)

val SetupState.connectionState: ConnectionState
    get() = if (networkState.isOnline) ConnectionState.InternetOKCloudOK else ConnectionState.InternetUnavailable

val ProvisioningAppliances.completed: Boolean
    get() = false

val ProvisioningAppliances.confirmed: Boolean?
    get() = null

val ProvisioningAppliances.error: Throwable?
    get() = null

val ProvisioningAppliances.errorMatcher: ProvisioningErrorMatcher
    get() = ProvisioningErrorMatcher { false }
