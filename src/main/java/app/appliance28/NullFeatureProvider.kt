package app.appliance28

import app.appliance.settings.UserSelection
import app.favorite.Favorite
import app.favorites2.FavoritesContext
import appliance2.FavoriteItems
import appliance2.RemoteFavorite
import appliance2.RemoteFavoriteRequest
import appliance2.RemoteReorderItem
import app.favorites2.ApplianceId

/**
 * Fallback mapper for an unsupported feature: every call returns an empty or default value and
 * none fails.
 */
internal object NullFeatureProvider : FavoriteMapper() {

    override suspend fun buildItems(applianceId: ApplianceId, selections: List<UserSelection>): List<Any> {
        return emptyList()
    }

    override fun resolve(
        items: FavoriteItems,
        applianceId: ApplianceId,
        feature: FavoritesContext,
    ): Favorite {
        return Favorite()
    }

    override suspend fun resolveFavorite(
        favorite: Favorite,
        applianceId: ApplianceId,
    ): Favorite {
        return Favorite()
    }

    override fun toReorderItems(reorderList: List<Any>): List<RemoteReorderItem> {
        // Returns one placeholder entry with an empty id and position -1, never an empty list.
        return listOf(RemoteReorderItem("", -1))
    }

    override fun toRemoteFavorite(favorite: Favorite): RemoteFavorite {
        return RemoteFavorite(null, null)
    }

    override suspend fun resolveFavoriteRequest(
        favorite: RemoteFavoriteRequest,
        applianceId: ApplianceId
    ): Favorite {
        return Favorite()
    }
}
