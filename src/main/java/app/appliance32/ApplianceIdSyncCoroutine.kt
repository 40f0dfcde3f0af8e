/*
 * For an action that holds an item list, emits a last-Alta load, an I9 history load and a session
 * clear for each ListItemState appliance, then a publish event for each Gordias or Cybele
 * appliance.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.websocket.ItemListHolder
import app.wellbeing.reducer.Action2
import appliance.query.LoadLastAltaRo
import appliance.query.LoadRvcI9HistoryData
import kotlinx.coroutines.flow.FlowCollector
import publish.EventPublish
import session.ClearLastCleaningSession
import wellbeing.ListItemState

fun applianceIdSyncEffect(action: Action2): suspend FlowCollector<Any>.() -> Unit = effect@{
    // The cast throws if the action is not an ItemListHolder, and a null item list ends the effect
    // before anything is emitted.
    for (appliance in (action as ItemListHolder).items?.filterIsInstance<ListItemState>() ?: return@effect) {
        emit(LoadLastAltaRo(appliance.applianceId))
        emit(LoadRvcI9HistoryData(appliance.applianceId))
        emit(ClearLastCleaningSession(appliance.applianceId))
    }

    for (appliance in action.items ?: return@effect) {
        if (appliance.type == ApplianceType.WellbeingGordias ||
            appliance.type == ApplianceType.WellbeingCybele) {
            emit(EventPublish(appliance.id))
        }
    }
}
