package app.appliance24

import app.animation.LogLevel2
import app.config8.Dispatcher
import app.loader.RecipeRepository
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A one-off message of the recipe library: shown while [visible]; [errorType] is its level (a
 * warning or an error shows as a warning, anything else as information).
 */
data class RecipeLibraryEvent(val visible: Boolean = false, val message: String = "", val errorType: LogLevel2? = null)

/**
 * The recipe library's view model: the library's state, its one-off [events], and the load of one
 * recipe for the details screen ([loadRecipe]), with [RecipeLibraryViewState.progress] on meanwhile.
 */
class ContentModule(
    dispatcher: Dispatcher,
    private val recipeRepository: RecipeRepository,
) : StatefulViewModel<RecipeLibraryViewState>(RecipeLibraryViewState(), dispatcher) {

    /** The library's one-off event (a failed load's message); the screen consumes it once shown. */
    val events: MutableStateFlow<Any?> = MutableStateFlow(RecipeLibraryEvent())

    fun consumeEvent() {
        events.value = RecipeLibraryEvent()
    }

    /** Loads the recipe [id] (its program cache) for the details screen. */
    suspend fun loadRecipe(id: String) {
        updateState { it.copy(progress = true) }
        try {
            recipeRepository.prepareProgramCache(id)
        } catch (e: Exception) {
            events.value = RecipeLibraryEvent(visible = true, message = e.message.orEmpty())
        } finally {
            updateState { it.copy(progress = false) }
        }
    }
}
