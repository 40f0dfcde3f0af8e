package app.provisioning.net

import app.niu.ProvisioningRequest
import kotlinx.serialization.Serializable

/**
 * The set-cloud-password body in the shape app.appliance22.ApplianceSetupFlow2 sends it:
 * the [password] and the phone's time-zone offset in seconds ([tz_sec]).
 */
@Serializable
internal data class SetCloudPasswordRequest2(val password: String, val tz_sec: Int) : ProvisioningRequest
