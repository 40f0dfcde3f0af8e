package appliance2

import kotlinx.serialization.Serializable

/**
 * The favorites service's answer to a created favorite: the appliance it belongs to and the
 * favorite's data as stored.
 */
@Serializable
data class ApplianceCommand(
    val applianceId: String = "",
    val favoriteData: ApplianceStateUpdate = ApplianceStateUpdate()
)
