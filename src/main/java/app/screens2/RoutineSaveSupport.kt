package app.screens2

import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.flow.CommandChannel
import app.tasks.effects.RoutineActionHandler
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Saves the routine action being edited into the routine ([RoutineActionHandler.addRoutineAction]):
 * the updated routine goes to the store, the "saved" effect to the store's effects, which the
 * routine screen acts on. [appliance] is the edited action's appliance, which the store's state
 * already names.
 */
fun ActionViewModel.saveRoutineAction(appliance: Any?) {
    val state = appState.value as? AppState ?: return
    viewModelScope.launch {
        val koin = GlobalContext.get()
        val channel = CommandChannel()
        val forwarding = launch {
            channel.collect { effect -> if (effect is CareStoreEffect) dispatcher.effects.emit(effect) }
        }
        koin.get<RoutineActionHandler>().addRoutineAction(
            state,
            FlowCollector { action -> dispatch(action) },
            channel,
            koin.get<TrackingDispatcher>(),
        )
        channel.close()
        forwarding.join()
    }
}
