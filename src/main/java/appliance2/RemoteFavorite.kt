package appliance2

import app.appliance.settings.UserSelection
import kotlinx.serialization.Serializable

/**
 * A favorite as it is sent to the favorites service to create it: only its name and its
 * selection/value pairs.
 */
@Serializable
data class RemoteFavorite(
    val favoriteName: String,
    val selections: List<UserSelection>
)
