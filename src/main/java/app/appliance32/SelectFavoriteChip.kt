/*
 * Event carrying an optional appliance id and favorite, plus a progress callback.
 */
package app.appliance32

import app.favorite.Favorite
import app.events.Event

internal data class SelectFavoriteChip(
    val applianceId: String?,
    val selectedFavorite: Favorite?,
    val progress: (Boolean) -> Unit
) : Event()
