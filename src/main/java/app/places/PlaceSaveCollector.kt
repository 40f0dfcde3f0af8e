/*
 * Saves the pending place from the stored AppState by casting the handler's source to
 * PlaceRepository and calling savePlace with the given collector and the stored writer.
 */
package app.places

import app.care.debugmenu.AppState
import app.tasks.effects.TaskEffectHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class PlaceSaveCollector(
        owner: TaskEffectHandler,
        state: AppState,
        writer: MutableSharedFlow<ApplianceCommand>
) {
    private val owner = owner
    private val state = state
    val writer = writer

    suspend operator fun invoke(perform: FlowCollector<Any>) {
        val repo = owner.source as PlaceRepository
        repo.savePlace(perform, writer, state)
    }
}
