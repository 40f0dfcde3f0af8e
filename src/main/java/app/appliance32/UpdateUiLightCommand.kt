package app.appliance32

import app.events.Event
import app.favorite.Favorite

/**
 * UI light change event for one purifier: [uiLight] is the new state. With [favorites] given, a
 * confirmed change selects the favorite that matches the new settings through [selectFavorite];
 * [progress] is told true when the command starts and false when it ends.
 */
data class UpdateUiLightCommand(
    val applianceId: String,
    val uiLight: Boolean,
    val favorites: List<Favorite>? = null,
    val selectFavorite: (Favorite) -> Unit = {},
    val progress: (Boolean) -> Unit = {},
) : Event()
