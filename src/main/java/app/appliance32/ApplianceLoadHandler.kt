/*
 * Fetches the robots for the action's appliance id from the middleware repository and emits them
 * to the collector as one RobotsLoaded action.
 */
package app.appliance32

import appliance.query.LoadRvcI9HistoryData
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class ApplianceLoadHandler(
    private val middleware: WellbeingRvcMiddleware,
    private val action: LoadRvcI9HistoryData,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        val robots = middleware.repository.fetchRobots(action.applianceId)
        collector.emit(RobotsLoaded(action.applianceId, robots))
    }
}
