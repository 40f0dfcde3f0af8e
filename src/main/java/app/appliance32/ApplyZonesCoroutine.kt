/*
 * Loads an appliance's zone map and emits ZoneFailed if the load reports no success. On success it
 * marks zones not yet in the stored seen-id list as new, gives blank names a numbered default and
 * sorts the zones by two keys. It then pushes them into the appliance model and emits ZoneLoaded
 * after a 100 ms pause.
 */
package app.appliance32

import app.api.ApiResponse2 as ApiResponse
import app.api.Keys
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.delay
import app.storage2.AppStorage
import app.ui11.ZoneRecord
import app.appliance32.WellbeingRvcMiddleware
import app.dalvolia.LambdaFunction2 as LambdaFunction
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.ListItemState

suspend fun ApplyZonesCoroutine(collector: FlowCollector<Any?>, action: Action2, state: AppState, service: WellbeingRvcMiddleware) {
    val event = action as ZoneRequest
    (service.mapStore.load(event.id) as ApiResponse).let { mapResponse ->
        mapResponse.success.let {
            // On failure no model update happens and ZoneLoaded is never emitted.
            if (!it) collector.emit(ZoneFailed(event.id, event.onResult))
            else {
                val wrapper = (service.findWellbeingRvc(state, event.id) as? ListItemState)
                val command = service.commandSource.fetch(event.id) as ApiResponse
                val seenIds = (command.data as AppStorage?)?.appStorageData?.zalbeLioNew
                // Zones without a name get a numbered default name
                var unnamedCount = 0
                val zones = (mapResponse.data as kotlin.collections.List<ZoneRecord>?)?.map { zone ->
                    val isNew = !zone.isHidden && (seenIds == null || !seenIds.contains(zone.id))
                    var name = zone.name
                    if (name.length == 0) {
                        // Numbering follows map order before sorting, e.g. named, blank, blank
                        // gives defaults 1 and 2.
                        unnamedCount++
                        name = service.localizer.strings.getString(Keys.of("Map_Predefined"), arrayOf(unnamedCount.toString()))
                    }
                    zone.copy(name = name, isNew = isNew)
                }?.sortedWith(compareBy(ZoneSortSelector(0), ZoneSortSelector(1)))
                // If the appliance is not found, the update is skipped but ZoneLoaded is still
                // emitted.
                wrapper?.let { collector.emit(UpdateApplianceFromModel(it.applyApplianceTransformWithDefaults(transform = LambdaFunction(23, zones)))) }
                delay(100L)
                collector.emit(ZoneLoaded(event.onResult))
            }
        }
    }
}
