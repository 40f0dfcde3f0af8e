package app.tasks.effects

import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.EffectHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The routine editor's step of the app store: an appliance picked for a routine action
 * ([SetOrCreateModifiableAction], sent by app.appliance.ui3.ApplianceSelectAction) runs
 * [setOrCreateActionCoroutine], which reopens the routine's event of that appliance or opens the
 * appliance's action (AddRoutineAction, ConnectApplianceAction, WaitApplianceAction, ReminderPage).
 * The coroutine reads its services from a [TaskEffectHandler] ([TaskEffectHandler.source]: the
 * [RoutineActionHandler]; [TaskEffectHandler.target]: the [TrackingDispatcher]); that handler is
 * never run as a screen's effect here, so its kind is none of the screen kinds (0 to 3).
 */
class RoutineActionEffects(routineActionHandler: RoutineActionHandler, trackingDispatcher: TrackingDispatcher) : EffectHandler {

    private val dependencies = TaskEffectHandler(ROUTINE_SERVICES, routineActionHandler, trackingDispatcher)

    override suspend fun handle(state: State, action: Action2, channel: CommandChannel): Any? {
        val appState = state as? AppState ?: return null
        if (action !is SetOrCreateModifiableAction) return null
        return flow<Any> { setOrCreateActionCoroutine(dependencies, appState, action, channel, this) }
    }

    private companion object {
        /** The kind of the services' holder: none of TaskEffectHandler's screen kinds. */
        const val ROUTINE_SERVICES = -1
    }
}
