package app.appliance32

import app.events.Event
import app.favorite.Favorite

/**
 * Turns a purifier's swing on or off (app/settings2/SettingsCallbackDispatcher.kt, variant 6), an
 * event like UpdateVerticalSwing; favorites let a matching favorite be selected afterwards.
 */
data class SetSwingAction(
    val applianceId: String,
    val swing: Boolean,
    val favorites: List<Favorite>?,
    val progress: (Any?) -> Any?,
) : Event()
