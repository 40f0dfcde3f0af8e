/*
 * Turns a load action into a PlaceRepository.loadPlaces call, taking the repository from the
 * handler's source and the success unit from the action.
 */
package app.places

import app.care.debugmenu.AppState
import app.tasks.effects.TaskEffectHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaceLoadCollector(
        owner: TaskEffectHandler,
        state: AppState,
        writer: MutableSharedFlow<ApplianceCommand>,
        action: Action2
) {
    private val owner = owner
    private val state = state
    private val action = action
    val writer = writer

    suspend operator fun invoke(perform: FlowCollector<Any>) {
        // Both casts throw ClassCastException if the source or the action has another type.
        val repo = owner.source as PlaceRepository
        repo.loadPlaces(state, perform, writer, (action as ApplianceStateUpdate).unit)
    }
}
