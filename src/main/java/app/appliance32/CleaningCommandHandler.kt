/*
 * Handles one robot-vacuum cleaning command. It maps the playback command to a roundtrip phase and
 * looks up the appliance. It then forwards the command to the expanded view, builds either a
 * zone-based custom play or a named operation, and sends it through the repository. Finally it
 * emits a review prompt and a processed action. The phase start event is sent before the device
 * command and the outcome after it, both under the same random id so they can be matched.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.codec.Uuid
import app.codec.randomUuid
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.network.QueryResult
import app.wellbeing.reducer.Action2 as Action
import app.review.AskForRvcReviewIfPossible
import roundtrip.ROUNDTRIP_PAUSE
import roundtrip.ROUNDTRIP_START
import rvcdata.MapLoader
import wellbeing.PlaybackCommand
import wellbeing.RvcCustomPlay
import wellbeing.RvcCustomPlayZone
import wellbeing.RvcStatus
import wellbeing.WellbeingRvc

class CleaningCommandHandler(
    private val action: Action,
    private val deviceState: AppState,
    private val repository: WellbeingRvcMiddleware
) {
    /**
     * Emits at most two actions; if the appliance lookup fails it returns before sending anything
     * or emitting.
     */
    suspend operator fun invoke(collector: FlowCollector<Action>) {

        val id = Uuid.randomUuid()
        // The cast throws ClassCastException when the handler is given any other action type.
        val sendCleaningCommand = action as SendCleaningCommand
        val command = sendCleaningCommand.cleaningCommand

        val phase = when (command) {
            PlaybackCommand.Play -> ROUNDTRIP_START
            PlaybackCommand.Pause -> ROUNDTRIP_PAUSE
            // Cancel has no phase, so a cancel sends neither the start event nor the outcome
            // dispatch.
            PlaybackCommand.Cancel -> null
        }

        val applianceId = sendCleaningCommand.applianceId
        val applianceModel = repository.findWellbeingRvc(deviceState, applianceId) as? WellbeingRvc ?: return

        phase?.let { repository.dispatcher.sendEvent(it, id) }

        repository.sendExpandedViewCommand(
            applianceModel as wellbeing.WellbeingStateBase,
            command,
            sendCleaningCommand.visibleCommand,
            deviceState.wellbeingRvcState.selectedIndex,
            sendCleaningCommand.favorites.filterIsInstance<app.favorite.Favorite>()
        )

        val rvcStatus = applianceModel.state
        val activeMap = MapLoader.findActiveMap(applianceModel.zalbeLioWithCleanZones)
        // A custom play is built only for Play with an active map, and it lists only the selected
        // zones. For example, zones A (selected) and B (not) give a single RvcCustomPlayZone for
        // A.
        val queryResult = if (command == PlaybackCommand.Play && activeMap != null) {
            QueryResult(
                customPlay = RvcCustomPlay(
                    activeMap.id,
                    activeMap.zones.filter { it.selected }.map { zone ->
                        RvcCustomPlayZone(zone.zoneId, zone.powerMode.value)
                    }
                )
            )
        } else {
            QueryResult(
                operation = when (command) {
                    PlaybackCommand.Play -> "Play"
                    PlaybackCommand.Pause -> "Pause"
                    // Cancel sends "Stop" while the vacuum is in Pitstop and "Home" in every other
                    // state.
                    PlaybackCommand.Cancel -> when (rvcStatus) {
                        RvcStatus.Pitstop -> "Stop"
                        else -> "Home"
                    }
                }
            )
        }
        val result = repository.repository.sendCommand(applianceId, queryResult)

        // The outcome is reported under the same id as the start event, carrying whether the
        // command succeeded.
        phase?.let { repository.dispatcher.dispatch(it, id, result.success) }

        val mapLoader = repository.mapLoader
        // The review prompt is emitted only when at least one action is enabled and the model is
        // also a ListItemState.
        applianceModel.actions?.let { actions ->
            if (actions.any { it.enabled }) {
                (applianceModel as? wellbeing.ListItemState)?.let { collector.emit(AskForRvcReviewIfPossible(it)) }
            }
        }

        // Emitted after any command that reached the repository, whether it succeeded or failed.
        collector.emit(CleaningCommandProcessed(applianceId))
    }
}
