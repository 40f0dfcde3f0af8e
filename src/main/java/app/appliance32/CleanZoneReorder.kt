package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import caldatia.applianceMapper
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import wellbeing.WellbeingRvc as MappedWellbeingRvc

/**
 * Toggles one zone's selection on a map, keeps selected zones grouped at the front in selection
 * order, and emits the new maps.
 */
class CleanZoneReducer(
    private val action: Action2,
    private val state: AppState,
    private val repository: WellbeingRvcMiddleware
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {

        val toggle = action as ToggleZoneToBeCleaned

        val appliance = repository.findWellbeingRvc(state, toggle.applianceId) as? MappedWellbeingRvc ?: return

        val mapId = toggle.mapId ?: return
        val cleanZone = toggle.cleanZone
        val isSelected = toggle.isSelected

        val maps = appliance.maps

        val selectedMap = maps.find { it.mapId == mapId }

        // An unknown map id leaves all maps as they were.
        val updatedMaps = if (selectedMap == null) {
            maps
        } else {
            val currentIndex = selectedMap.zones.indexOfFirst { it.id == cleanZone.id }
            val mapIndex = maps.indexOfFirst { it.mapId == selectedMap.mapId }

            val zones = selectedMap.zones.toMutableList()

            val zoneIndex = selectedMap.zones.indexOfFirst { it.id == cleanZone.id }
            val update = if (zoneIndex == -1) null else selectedMap.zones[zoneIndex].copy(isSelected = isSelected)

            if (update == null) {
                maps
            } else {

                val lastZone = zones.lastOrNull { it.isSelected }

                if(!isSelected){
                    // The zone moves to where the last selected zone sits, the end of the selected
                    // block; if none is selected the zone stays where it is.
                    val newIndex = zones.indexOfFirst { it.id == lastZone?.id }.let { if (it == -1) currentIndex else it }

                    // The zone is moved only when it is not already at the target index.
                    if(newIndex != currentIndex){
                        zones.moveItem(currentIndex, newIndex)
                    }
                    zones[newIndex] = update
                }else{
                    // Selected zones are placed right after the last selected one
                    val newIndex = if (lastZone == null) {
                        0
                    } else {
                        val lastIndex = zones.indexOfFirst { it.id == lastZone.id }
                        if (lastIndex == -1) {
                            0
                        } else {
                            lastIndex + 1
                        }
                    }

                    // The move is skipped only when newIndex is past the end; for a found zone it
                    // never is, since lastIndex + 1 never exceeds the zone's own index.
                    if(newIndex <= zones.lastIndex){

                        if(currentIndex != newIndex){
                            zones.moveItem(currentIndex, newIndex)
                        }

                        zones[newIndex] = update
                    }
                }

                val newMap = selectedMap.copy(zones = zones)

                val newSelectedMaps = maps.toMutableList()

                newSelectedMaps[mapIndex] = newMap

                // Deselecting never touches other maps.
                if(!isSelected){
                    newSelectedMaps
                }else{
                    // Only one map may have selected zones: deselect the zones of all other maps
                    val otherClean = newSelectedMaps.toMutableList()

                    otherClean.forEachIndexed { index, clean ->
                        if(clean.mapId != mapId){

                            val otherZones = clean.zones.toMutableList()

                            clean.zones.forEachIndexed { zoneIndexInMap, otherZone ->
                                if(otherZone.isSelected){
                                    otherZones[zoneIndexInMap] = otherZone.copy(isSelected = false)
                                }
                            }

                            otherClean[index] = clean.copy(zones = otherZones)
                        }
                    }

                    otherClean
                }
            }
        }

        collector.emit(
            UpdateApplianceFromModel(
                appliance.applianceMapper(
                    maps = { updatedMaps }))
        )

        // Sending zones to the appliance is separate from the local map update and happens only
        // when the toggle carries them.
        val cleanZones = toggle.cleanZones
        if (cleanZones != null) {
            collector.emit(SendCleanZones(toggle.applianceId, cleanZones, toggle.options))
        }
    }
}

// Moves the item at [from] to [to] by swapping it with its neighbours one step at a time.
private fun <T> MutableList<T>.moveItem(from: Int, to: Int) {
    // Each step swaps adjacent items, so every item between the two indices shifts by one place
    // and their order is kept.
    if (from == to) return
    if (to > from) {
        for (index in from until to) {
            val next = this[index + 1]
            this[index + 1] = this[index]
            this[index] = next
        }
    } else {
        for (index in from downTo to + 1) {
            val previous = this[index - 1]
            this[index - 1] = this[index]
            this[index] = previous
        }
    }
}
