package common

import app.appliance.model.Appliance
import app.favorite.Favorite

/** Marks the favorite at [index] of [favorites] as the selected one (and no other). */
fun selectFavorite(index: Int, favorites: List<Favorite>) {
    favorites.forEachIndexed { position, favorite -> favorite.isSelected = position == index }
}

/** The favorite of [favorites] marked as selected; null when none is. */
fun selectedFavorite(favorites: List<Favorite>): Favorite? = favorites.firstOrNull { it.isSelected }

/**
 * The favorites that belong to [appliance], resolved on the phone (for the appliances that keep
 * no favorite selection of their own): those saved for its id, and those saved for no appliance.
 */
fun resolveFavorites(appliance: Appliance, favorites: List<Favorite>): List<Favorite> =
    favorites.filter { it.applianceId.isEmpty() || it.applianceId == appliance.id }
