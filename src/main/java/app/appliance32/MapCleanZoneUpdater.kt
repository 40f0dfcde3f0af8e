/*
 * Sets the power mode of one clean zone on one map of a listed RVC and emits the updated appliance
 * model. It looks up the list item through findWellbeingRvc and stops silently if the item is not
 * a ListItemState or no map id was given. It then rebuilds the map list with the single zone
 * replaced and, when favorites are present, emits a favorite-selection check for the new settings.
 */
package app.appliance32

import app.appliancetransform.applyApplianceTransformWithDefaults
import app.core2.UpdateApplianceFromModel
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.ListItemState
import app.appliance32.SelectFavoriteIfMatchesSettings3 as SelectFavoriteIfMatchesSettings

class MapCleanZoneUpdater(
    private val action: SetPowerModeForZoneCleaning,
    private val appState: AppState,
    private val middleware: WellbeingRvcMiddleware,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        val item =
            findWellbeingRvc(
                middleware,
                appState,
                action.applianceId
            ) as? ListItemState ?: return

        val mapId = action.mapId ?: return
        val cleanZone = action.zoneRvc
        val power =
            action.powerMode

        // When the map is not found, the emitted model keeps the original maps.
        val map = item.cleanZoneMaps.find { it.id == mapId }
        val updatedMaps =
            if (map != null) {
                val updatedZones = map.zones.toMutableList()
                // A zone that is not on the map leaves the map's zones as they are.
                val zoneIdx = updatedZones.indexOfFirst { it.id == cleanZone.id }
                if (zoneIdx >= 0) updatedZones[zoneIdx] = updatedZones[zoneIdx].copy(powerMode = power)

                // The map was found by id, so mapIdx is never negative here, and toMutableList
                // works on new lists, so the item's own lists stay unchanged. For example, with
                // maps [A, B] and the zone in B, only B is replaced, by a copy whose matching zone
                // has the new power mode, while A is kept as it is.
                val mapIdx = item.cleanZoneMaps.indexOfFirst { it.id == map.id }
                item.cleanZoneMaps.toMutableList()
                    .also {
                        it[mapIdx] =
                            map.copy(zones = updatedZones)
                    }
            } else item.cleanZoneMaps

        collector.emit(
            UpdateApplianceFromModel(
                applyApplianceTransformWithDefaults(
                    item,
                    cleanZoneMaps = { updatedMaps }
                )
            )
        )

        if (action.favorites != null) {
            collector.emit(
                SelectFavoriteIfMatchesSettings(action.applianceId, action.favorites, action.selectFavorite)
            )
        }
    }
}
