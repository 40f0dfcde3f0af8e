package appliance2

import app.appliance.settings.UserSelection
import kotlinx.serialization.Serializable

/**
 * One favorite of an appliance as the favorites service sends it: its id, name, place in the list
 * and the raw setting selections, which the appliance's favorite mapper turns into a Favorite.
 */
@Serializable
data class ApplianceStateUpdate(
    val favoriteId: String = "",
    val favoriteName: String = "",
    val displayOrder: Int = 0,
    val selections: List<UserSelection> = emptyList()
)
