package app.appliance32

import wellbeing.CleaningMode

/**
 * The favorite check after a zone's power mode changed (MapCleanZoneUpdater: its
 * selector gives the cleaning mode that a favorite and the zone's mode select).
 */
data class SelectFavoriteIfMatchesSettings3(
    val applianceId: String,
    val favorites: List<*>,
    val selectFavorite: (Favorite, CleaningMode) -> CleaningMode,
) : FavoriteCommand()
