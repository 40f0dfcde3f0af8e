/*
 * Applies a cleaning mode to an appliance found through the middleware. It emits an updated state
 * before sending anything, then emits a favorites update if favorites came with the action.
 * Finally it sends a mode request to the appliance repository together with a state that restores
 * the old mode and quiet flag.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ModeRequest
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import mappers.copyWith
import state.StateUpdate
import wellbeing.CleaningMode
import wellbeing.ListItemState

class ApplyModeCoroutine(
    private val repository: WellbeingRvcMiddleware,
    private val requestContext: AppState,
    private val request: Action2
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        val setMode = request as SetMode
        val applianceId = setMode.applianceId
        val appliance = repository.findWellbeingRvc(requestContext, applianceId)
        if (appliance !is ListItemState) return
        // Both values are read before the updates are emitted, so the rollback holds the state
        // from before this call.
        val previousMode = appliance.cleaningMode
        val previousQuiet = appliance.quiet
        val capabilities = appliance.capabilities
        // Without an interactive map the mode is sent as the quiet flag, otherwise as a power mode value
        val modeRequest = if (capabilities?.interactiveMap != true) {
            // Setting Quiet emits cleaningMode = Quiet with quiet = true and sends
            // ModeRequest(quiet = true); any other mode gives quiet = false.
            collector.emit(StateUpdate(appliance.copyWith(modeUpdate = {
                it.copy(cleaningMode = setMode.mode, quiet = setMode.mode == CleaningMode.Quiet)
            })))
            ModeRequest(quiet = setMode.mode == CleaningMode.Quiet)
        } else {
            // Here quiet keeps its current value and only the mode changes.
            collector.emit(StateUpdate(appliance.copyWith(modeUpdate = { it.copy(cleaningMode = setMode.mode) })))
            ModeRequest(powerMode = setMode.mode.value())
        }
        setMode.favorites?.let { favorites ->
            collector.emit(UpdateFavorites(setMode.applianceId, favorites, setMode.selectFavorite))
        }
        // Restores the previous mode if the request fails
        val rollback = StateUpdate(appliance.copyWith(modeUpdate = {
            it.copy(cleaningMode = previousMode, quiet = previousQuiet)
        }))
        // The rollback is handed over with the request rather than emitted here.
        repository.applianceRepository.setPowerMode(appliance, modeRequest, rollback)
        }
}
