package favoritemapping

import app.favorite.Favorite

/** This favorite as the shortcut use cases compare it: its settings without empty entries. */
fun Favorite.toFavorite(): Favorite = copy(applianceSettings = applianceSettings.filterNotNull())

/**
 * Whether the appliance's settings ([current], as its model resolves them) already hold every
 * setting of the favorite ([requested]); false for a favorite without settings.
 */
fun settingsChanged(requested: List<*>, current: List<*>): Boolean =
    requested.isNotEmpty() && current.containsAll(requested)
