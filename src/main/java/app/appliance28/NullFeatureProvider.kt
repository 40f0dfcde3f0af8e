/*
 * A FavoriteMapper whose every override ignores its arguments and returns empty or blank results,
 * so callers get a usable mapper that produces nothing.
 */
package app.appliance28

import app.appliance.settings.UserSelection
import app.favorite.Favorite
import app.appliance.settings.ApplianceSetting
import appliance2.ApplianceCommand
import appliance2.RemoteFavorite
import appliance2.ApplianceStateUpdate as RemoteFavoriteRequest
import appliance2.ReorderItem as RemoteReorderItem
import app.favorites2.ApplianceId

internal object NullFeatureProvider : FavoriteMapper() {

    override suspend fun buildItems(applianceId: ApplianceId, selections: List<UserSelection>): List<ApplianceSetting> {
        return emptyList()
    }

    override suspend fun resolve(
        items: ApplianceCommand,
        applianceId: ApplianceId,
    ): Favorite {
        return Favorite()
    }

    override suspend fun resolveFavorite(
        favorite: Favorite,
        applianceId: ApplianceId,
    ): Favorite {
        return Favorite()
    }

    /**
     * Always returns a single item holding an empty string and -1, whatever the input list holds,
     * even when it is empty.
     */
    override fun toReorderItems(reorderList: List<Favorite>): List<RemoteReorderItem> {
        return listOf(RemoteReorderItem("", -1))
    }

    /**
     * Returns a blank string and an empty list, whatever favorite is passed.
     */
    override fun toRemoteFavorite(favorite: Favorite): RemoteFavorite {
        return RemoteFavorite("", emptyList())
    }

    override suspend fun resolveFavoriteRequest(
        favorite: RemoteFavoriteRequest,
        applianceId: ApplianceId
    ): Favorite {
        return Favorite()
    }
}
