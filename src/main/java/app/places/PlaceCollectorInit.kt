/*
 * Emits an ApplianceStateUpdate holding the current placesState loading flag and no VolumeUnit to
 * the collector.
 */
package app.places

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

class PlaceCollectorInit(
        private val state: AppState
) {
    suspend operator fun invoke(perform: FlowCollector<Any>) {
        perform.emit(ApplianceStateUpdate(state.placesState.loading, null))
    }
}
