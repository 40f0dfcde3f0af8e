/*
 * Emits the resolved routine list as a ConnectivityApi update only when routines are ready and
 * resolving them against the known places yields at least one routine. Otherwise it emits nothing.
 */
package app.routine

import app.automation.RoutineMapper
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

public class RoutineListSender(private val context: AppState) {
    public suspend fun invoke(collector: FlowCollector<Any>) {
        val routinesState = context.routinesState
        if (routinesState.routinesReady) {
            val routines = RoutineMapper.resolve(routinesState.routines, context.placesState.places)
            if (routines.isNotEmpty()) {
                collector.emit(ConnectivityApi(RoutineListState.ROUTINES_LIST, routines))
            }
        }
    }
}
