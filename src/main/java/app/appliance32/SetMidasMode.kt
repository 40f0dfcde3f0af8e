/*
 * Switches a robot vacuum to the Midas map preset and stores the resulting map. It finds the
 * appliance, sets the Midas preset on the data source, fetches the Midas map for the requested
 * mode and the current map, and emits the result through onMapPresetChange. Nothing is emitted
 * when the appliance is not found.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import app.cleaning2.MapPreset
import state.copyState
import app.care.debugmenu.AppState

internal class SetMidasMode(
    private val repository: WellbeingRvcMiddleware,
    private val store: AppState,
    private val request: Action2,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        val midasRequest = request as MidasModeRequest
        val appliance = repository.findWellbeingRvc(
            store = store,
            applianceId = midasRequest.applianceId,
        ) ?: return

        val wellbeingRepository = repository.dataSource
        wellbeingRepository.setMapPreset(MapPreset.Midas)
        // The appliance's current map is passed in, so the fetch depends on the map the appliance
        // is on.
        val fetchedDetails = wellbeingRepository.fetchMidasMap(
            applianceId = midasRequest.applianceId,
            midasMode = midasRequest.midasMode,
            currentMap = appliance.currentMap(),
        )
        // Every field is copied from fetchedDetails itself, so unlike the Purei loader no memory
        // or permanent map data is merged in.
        val details = fetchedDetails.copy(
            rooms = fetchedDetails.rooms,
            zones = fetchedDetails.zones,
            markers = fetchedDetails.markers,
            pose = fetchedDetails.pose,
        )

        collector.emit(
            UpdateApplianceFromModel(
                appliance = appliance.copyState(onMapPresetChange = { details }),
            ),
        )
    }
}
