/*
 * Pairs a favorite list with its appliance id as one cache entry.
 */
package app.favorites2

import app.favorite.Favorite

data class FavoritesHolder(
    val applianceId: ApplianceId,
    val item: List<Favorite>
)
