package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.QueryResult
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the robot [SendExploreCommand.applianceId] its explore command (the first cleaning flow's
 * explore: the robot maps the home, its cleaning mode ExploreClean), through the robot's command
 * route as its start, pause and home go ([PlayCommandHandler], [StopCleanAction]).
 */
class SendExploreCommandHandler(
    private val action: SendExploreCommand,
    private val appState: AppState,
    private val middleware: WellbeingRvcMiddleware,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        // Nothing is sent when the appliance is missing or is no robot cleaner.
        middleware.findWellbeingRvc(appState, action.applianceId) as? ApplianceWrapper ?: return
        middleware.repository.sendCommand(action.applianceId, QueryResult(action = EXPLORE))
        collector.emit(CleaningCommandProcessed(action.applianceId))
    }

    companion object {
        /**
         * The explore command: a start of the clean mode ExploreClean, named as the robot's other
         * starts are ("startGlobalClean", "startEdgeClean", "startSpotClean"); no file gives it
         * (placeholder).
         */
        const val EXPLORE = "startExploreClean"
    }
}
