/*
 * Serializable payload holding an appliance's new name and time zone standard name, encoded under
 * a fixed serial name.
 */
package appliance.update.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.appliance.repo.network.ApplianceAPIImpl.UpdateApplianceRequest")
data class UpdateApplianceRequest(
    val applianceName: String,
    val timeZoneStandardName: String
)
