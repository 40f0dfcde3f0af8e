/*
 * Serializable zone entry: optional zone id plus integer power mode, under a fixed serial name.
 */
package wellbeing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.appliance.model.RvcCustomPlayZone")
data class RvcCustomPlayZone(
    val zoneId: String?,
    val powerMode: Int
)
