package app.favorite.resolver

import app.appliance.model.ApplianceType
import app.favorite.Favorite
import app.ui10.ApplianceUtils

/** The favorite resolver of appliances of [type]: that type's favorite mapper (ApplianceUtils.favoriteResolver). */
fun favoriteResolverFor(type: ApplianceType): FavoriteResolver = FavoriteResolver(ApplianceUtils.favoriteResolver(type))

/** Rebuilds a favorite's setting rows (labels and icons) through its appliance type's favorite mapper. */
class FavoriteResolver(val model: ApplianceUtils.FavoriteModel) {
    suspend fun resolve(favorite: Favorite, applianceId: String): Favorite = model.resolveFavorite(favorite, applianceId)
}
