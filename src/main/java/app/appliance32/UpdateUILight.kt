/*
 * Event carrying an appliance's light flag, optional favorites, and selection and progress
 * callbacks.
 */
package app.appliance32

import app.events.Event

data class UpdateUILight(
    val applianceId: String,
    val uiLight: Boolean,
    val favorites: List<Favorite>? = null,
    val selectFavorite: ((Favorite) -> Unit) = {},
    val progress: (String) -> Unit
): Event()
