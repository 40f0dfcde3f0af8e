package app.reader

import app.appliance.model.Appliance
import app.events.EventIdType
import app.favorite.Favorite
import app.home.event.ApplianceEventTracker
import mode.FavoriteMode

/** A favorite's settings, under the name the edit view model reads them by. */
internal val Favorite.settings: List<*>
    get() = applianceSettings

/**
 * Tracks a favorite action of the edit screen: saving sends the add-new favourite event with the
 * tracked name, taken from the current settings when no favorite is selected.
 */
internal fun ApplianceEventTracker.trackFavorite(
    appliance: Appliance,
    action: FavoriteMode,
    favoriteName: String,
    hasFavorite: Boolean,
) {
    val eventIdType = when (action) {
        FavoriteMode.SAVE -> EventIdType.ADD_NEW
    }
    trackApplianceEvent(appliance, eventIdType, currentSettings = !hasFavorite, favouritesName = favoriteName)
}
