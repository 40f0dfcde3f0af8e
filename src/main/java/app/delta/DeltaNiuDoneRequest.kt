package app.delta

import app.niu.ProvisioningRequest
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * The request that tells a Delta network interface that its setup is done (the DELTA_NIU_DONE
 * call), sent once the appliance is connected. Like the Delta close request it carries only its
 * command; the command's wire value is a placeholder, no file gives it.
 */
@Serializable
data class DeltaNiuDoneRequest(@Required val command: String = "done") : ProvisioningRequest
