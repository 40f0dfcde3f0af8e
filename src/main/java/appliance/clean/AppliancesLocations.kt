/*
 * Serializable map from appliance ids to their locations, encoded under a fixed serial name.
 */
package appliance.clean

import capability.ApplianceLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.util.AppliancesLocations")
internal data class AppliancesLocations(val mapOfIdsAndLocations: Map<String, ApplianceLocation>)
