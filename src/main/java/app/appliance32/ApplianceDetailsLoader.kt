/*
 * Loads map details for a Purei robot vacuum and writes them into the appliance's state. The call
 * casts the request, finds the appliance in the store, switches the shared data source to the
 * Purei preset, fetches details and, when available, a memory map. It then merges rooms, zones,
 * markers and pose by priority and emits one UpdateApplianceFromModel. Nothing is emitted when the
 * appliance is missing or is not a PureiAppliance.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.cleaning2.MapPreset
import state.copyState
import app.care.debugmenu.AppState
import util.mergedWith
import wellbeing.PureiAppliance

internal class ApplianceDetailsLoader(
    private val repository: WellbeingRvcMiddleware,
    private val store: AppState,
    private val request: Action2,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The cast throws if the request is not an ApplianceDetailsRequest, so only that request
        // type may be routed here.
        val detailsRequest = request as ApplianceDetailsRequest
        val appliance = repository
            .findWellbeingRvc(
                store = store,
                applianceId = detailsRequest.applianceId,
            ) as? PureiAppliance
            ?: return

        val wellbeingRepository = repository.dataSource
        // The preset is set on the data source before either fetch runs, so both fetches see it.
        wellbeingRepository.setMapPreset(MapPreset.Purei)

        val fetchedDetails = wellbeingRepository.fetchDetails(
            applianceId = detailsRequest.applianceId,
            mapPreset = detailsRequest.mapPreset,
            mapId = detailsRequest.mapId,
            floor = detailsRequest.floor,
            configuration = detailsRequest.configuration,
        )
        // The memory map is fetched only when the appliance has a memory map with an id; otherwise
        // fetchedMemory is null and the merge below falls back to the permanent map, then the
        // fetched details.
        val fetchedMemory = appliance.memoryMap?.id?.let { memoryMapId ->
            wellbeingRepository.fetchMemoryMap(
                applianceId = detailsRequest.applianceId,
                memoryMapId = memoryMapId.toLong(),
                permanentMap = appliance.permanentMap,
                offset = appliance.memoryMap.offset,
            )
        }

        // Memory map data wins over the permanent map, which wins over the fetched details
        val details = fetchedDetails.copy(
            rooms = repository.firstNonEmpty(
                repository.firstNonEmpty(fetchedMemory?.rooms, appliance.permanentMap?.rooms),
                fetchedDetails.rooms,
            ),
            zones = repository.firstNonEmpty(
                repository.firstNonEmpty(fetchedMemory?.zones, appliance.permanentMap?.zones),
                fetchedDetails.zones,
            ),
            markers = fetchedMemory?.markers.mergedWith(appliance.permanentMap?.markers).mergedWith(fetchedDetails.markers),
            pose = fetchedMemory?.pose ?: appliance.permanentMap?.pose ?: fetchedDetails.pose,
        )

        // The merged details are handed over through the onRoomMapChange lambda, which returns the
        // same object on every call.
        collector.emit(
            UpdateApplianceFromModel(
                appliance = appliance.copyState(onRoomMapChange = { details }),
            ),
        )
    }
}
