package app.appliance28

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.SettingItem
import app.appliance.settings.UserSelection
import app.favorite.Favorite
import appliance2.ApplianceCommand
import appliance2.ApplianceStateUpdate
import appliance2.RemoteFavorite
import appliance2.ReorderItem

/**
 * Base for the appliance-specific mappers; every path that builds a Favorite sends its selections
 * through buildItems, so display text and icons are made in one place per appliance type.
 */
abstract class FavoriteMapper {

    /**
     * Build a [Favorite] for the appliance of [request] from its favorite data.
     * Subclasses decide the icon / sub-label presentation by
     * implementing [buildItems].
     */
    open suspend fun resolve(request: ApplianceCommand, script: String): Favorite {

        val items = buildItems(script, request.favoriteData.selections)
        return Favorite(
            favoriteId = request.favoriteData.favoriteId,
            favoriteName = request.favoriteData.favoriteName,
            displayOrder = request.favoriteData.displayOrder,
            applianceId = request.applianceId,
            applianceSettings = items
        )
    }

    /**
     * The result keeps only slotText, name and rebuilt settings; id, display order and appliance
     * id are not copied over, so callers needing them must keep the original.
     */
    open suspend fun resolveFavorite(favorite: Favorite, script: String): Favorite {
       return Favorite(
           slotText = favorite.slotText,
           applianceSettings = buildItems(script, favorite.applianceSettings.map { item -> (item as SettingItem).toItemList() }),
           favoriteName =  favorite.favoriteName)
    }

    /**
     * Build a [Favorite] from the given favorite data, with its items
     * resolved through [buildItems].
     */
    open suspend fun resolveFavoriteRequest(f: ApplianceStateUpdate, script: String): Favorite{
        return Favorite(
            favoriteId = f.favoriteId,
            favoriteName = f.favoriteName,
            displayOrder = f.displayOrder,
            applianceSettings = buildItems(script, f.selections)
        )
    }

    /**
     * Converts the raw user selections into [ApplianceSetting]s.
     * Each subclass decides how to derive sub-labels and icons.
     */
    abstract suspend fun buildItems(script: String, selections: List<UserSelection>): List<SettingItem>

    /**
     * The remote form holds only the name and the selection/value pairs; icons and labels are
     * dropped and rebuilt by buildItems when read back.
     */
    open fun toRemoteFavorite(favorite: Favorite): RemoteFavorite {
        return RemoteFavorite(favorite.favoriteName, favorite.applianceSettings.map { item -> (item as SettingItem).toItemList() })
    }

    open fun toReorderItems(reorderList: List<Favorite>): List<ReorderItem> {
        // The favorite's id is put in ReorderItem.applianceId, so each reorder entry is keyed by
        // favorite, not by appliance.
        return reorderList.map { ReorderItem(applianceId = it.favoriteId, displayOrder = it.displayOrder) }
    }

    companion object {
        private fun SettingItem.toItemList(): UserSelection {
            return UserSelection(selection = selection, value = value)
        }
    }
}
