/*
 * Builds favorites for appliances whose settings come from the shared ApplianceOptionsMapper
 * instead of per-key icon rules. Both buildItems and resolveFavoriteRequest delegate item building
 * to itemConverter. resolveFavoriteRequest also reads the current app state from deviceProvider
 * and looks up the appliance by the script id. When favoriteChecker accepts that appliance, it
 * adds a component description as slot text.
 */
package app.appliance28

import app.appliance.model.Appliance
import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.appliance13.ApplianceModel
import app.evlator.ApplianceComponentFilter
import app.care.debugmenu.AppState
import app.favorite.Favorite
import app.reducers.ApplianceOptionsMapper
import app.viewmodel2.FlowViewModel
import appliance2.ApplianceStateUpdate

class DeviceFavoriteMapper(
    val deviceProvider: FlowViewModel,
    val favoriteChecker: ApplianceComponentFilter,
    val itemConverter: ApplianceOptionsMapper,
) : FavoriteMapper() {

    override suspend fun buildItems(
        script: String,
        selections: List<UserSelection>
    ): List<ApplianceSetting> {
        return itemConverter.buildProgramOptions(script, selections)
    }

    /**
     * The cast to AppState is a hard cast and throws if the state has another type. The appliance
     * casts use as?, so a missing appliance, or one that is not an ApplianceModel, keeps the
     * favorite exactly as first built.
     */
    override suspend fun resolveFavoriteRequest(f: ApplianceStateUpdate, script: String): Favorite {
        var favoriteRequest =  Favorite(
            favoriteId = f.favoriteId,
            favoriteName = f.favoriteName,
            displayOrder = f.displayOrder,
            applianceSettings = itemConverter.buildProgramOptions(script, f.selections)
        )
        // Appliances accepted by the checker also get a slot text describing their components.
        ((deviceProvider.getState() as AppState).coreState.appliances.findById(script) as? Appliance as? ApplianceModel)?.let {
            if (favoriteChecker.applies(it)) {
                // copy keeps id, name, order and settings and replaces only slotText.
                favoriteRequest = favoriteRequest.copy (slotText = favoriteChecker.describeComponents(
                    (deviceProvider.getState() as AppState).coreState.appliances.findById(script) as? Appliance as? ApplianceModel,
                    favoriteRequest
                ))
            }
        }
        return favoriteRequest
    }

}
