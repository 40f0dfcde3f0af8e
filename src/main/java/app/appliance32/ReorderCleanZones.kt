/*
 * Moves one clean zone to a new position within a single map's zone list. It writes the updated
 * maps back into the appliance model and emits an update for that model. When favourites are
 * supplied, it follows with a check of whether the new settings match a favourite.
 */
package app.appliance32

import app.core2.UpdateApplianceFromModel
import app.care.debugmenu.AppState
import extensions.editRvc
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2 as Action
import wellbeing.WellbeingRvc
// The favourites check in the shape this command carries them (untyped).
import app.appliance32.SelectFavoriteIfMatchesSettings2 as SelectFavoriteIfMatchesSettings

class ReorderCleanZones(
    private val action: Action,
    private val deviceState: AppState,
    private val repository: WellbeingRvcMiddleware
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The cast throws ClassCastException when the handler is given any other action type.
        val reorderCleanZones = action as ReorderZoneCommand

        val applianceModel = repository.findWellbeingRvc(deviceState, reorderCleanZones.applianceId) as? WellbeingRvc
            ?: return

        // A missing map id ends the handler with nothing emitted.
        val mapId = reorderCleanZones.mapId ?: return
        val dragged = reorderCleanZones.fromIndex
        val hovered = reorderCleanZones.toIndex

        // If no map has mapId, the maps stay as they are.
        val newMapWithCleanZones = applianceModel.zalbeLioWithCleanZones.orEmpty().let { rvcMaps ->
            val map = rvcMaps.firstOrNull { it.id == mapId }
            if (map != null) {
                rvcMaps.toMutableList().apply {
                    val indexOfMap = indexOfFirst { it.id == map.id }
                    val zones = map.zones.toMutableList()
                    // The indices are not bounds-checked, so an index outside the zone list throws
                    // IndexOutOfBoundsException.
                    val draggedZone = zones[dragged]
                    val hoveredZone = zones[hovered]
                    val bothOfZonesAreSelected = draggedZone.selected && hoveredZone.selected
                    val bothAreNotSelected = !(draggedZone.selected || hoveredZone.selected)
                    // The move happens only when both zones have the same selection state;
                    // otherwise the zone order is written back unchanged.
                    val shouldProcessMoving = bothOfZonesAreSelected || bothAreNotSelected
                    if (shouldProcessMoving && dragged != hovered) {
                        // Adjacent swaps carry the dragged zone forward. For example, [A,B,C,D]
                        // with dragged 0 and hovered 2 becomes [B,A,C,D] and then [B,C,A,D].
                        if (hovered > dragged) {
                            for (i in dragged..hovered - 1) {
                                Collections.swap(zones, i, i + 1)
                            }
                        } else {
                            // Moving backward works the same way. For example, [A,B,C,D] with
                            // dragged 3 and hovered 1 becomes [A,B,D,C] and then [A,D,B,C].
                            for (i in dragged downTo hovered + 1) {
                                Collections.swap(zones, i, i - 1)
                            }
                        }
                    }
                    val clusteredZones = zones
                    val adjustedRvc = map.copy(zones = clusteredZones)
                    set(indexOfMap, adjustedRvc)
                }
            } else {
                // This keeps the original value, including null, because orEmpty above only serves
                // the search.
                applianceModel.zalbeLioWithCleanZones
            }
        }

        val reordered = applianceModel.editRvc(mapState = {
            copy(zalbeLioWithCleanZones = newMapWithCleanZones)
        })

        // The update is emitted even when no zones moved.
        collector.emit(UpdateApplianceFromModel(reordered))

        // The favourite check is emitted only when the command carries a non-null favourites list.
        reorderCleanZones.favorites?.let { favorites ->
            collector.emit(
                SelectFavoriteIfMatchesSettings(
                    reorderCleanZones.applianceId,
                    favorites,
                    reorderCleanZones.selectFavorite
                )
            )
        }
    }
}
