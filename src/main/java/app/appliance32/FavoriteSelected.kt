/*
 * Command pairing an appliance id with a favorite, which may be null.
 */
package app.appliance32

import app.favorite.Favorite

data class FavoriteSelected(
    val applianceId: String,
    val selectedFavorite: Favorite?,
) : ApplianceCommand()
