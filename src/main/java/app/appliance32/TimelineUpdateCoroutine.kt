/*
 * Refreshes the timeline of the appliance named by a ConnectionParams action, and chooses the work
 * by the type of robot state it finds.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import wellbeing.ListItemState
import app.websocket.ConnectionParams

suspend fun WellbeingRvcMiddleware.TimelineUpdateCoroutine(state: AppState, action: Action2, send: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    val applianceId = (action as ConnectionParams).applianceId
    val rvc = findWellbeingRvc(state, applianceId) ?: return
    when (rvc) {
        is ListItemState -> {
            loadTimeline(rvc, send)
            // Emitted only after loadTimeline returns, with progress false.
            send.emit(UpdateTimeline(applianceId, false))
        }
        is ApplianceWrapper -> handleFlagUpdate(rvc, send)
    }
}
