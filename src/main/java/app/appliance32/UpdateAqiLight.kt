/*
 * Event requesting an AQI light mode, with optional favorites and a favorite callback that does
 * nothing by default.
 */
package app.appliance32

import app.favorite.Favorite
import app.events.Event
import wellbeing.AmbientMode

internal data class UpdateAqiLight(
    val applianceId: String,
    val aqiLight: AmbientMode,
    val favorites: List<Favorite>?,
    val selectFavorite: (Favorite) -> Unit = {},
    val progress: (Boolean) -> Unit
) : Event() {
    // Prints under the name UpdateAQILight, not the class name.
    override fun toString(): String =
        "UpdateAQILight(applianceId=$applianceId, aqiLight=$aqiLight, favorites=$favorites, selectFavorite=$selectFavorite, progress=$progress)"
}
