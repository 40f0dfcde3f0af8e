package app.appliance32

import app.events.Event
import app.favorite.Favorite
import wellbeing.FanMode

/**
 * Event requesting a fan work mode for one appliance; favorites are optional and the selection
 * callback defaults to a no-op.
 */
internal data class UpdateWorkMode(
    val applianceId: String,
    val workMode: FanMode,
    val favorites: List<Favorite>? = null,
    val selectFavorite: (Favorite) -> Unit = {},
    val progress: (Boolean) -> Unit,
) : Event()
