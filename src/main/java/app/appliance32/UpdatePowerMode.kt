/*
 * Command with an appliance id and CleaningMode; favorites default to null, selectFavorite to a
 * no-op.
 */
package app.appliance32

import app.favorite.Favorite
import wellbeing.CleaningMode

data class UpdatePowerMode(
    val applianceId: String,
    val powerMode: CleaningMode,
    val favorites: List<Favorite>? = null,
    val selectFavorite: (SelectFavoriteContract) -> Unit = {}
) : ApplianceCommand()
