package app.appliance24

import app.animation.LogLevel2
import app.loader.RecipeRepository
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A one-off message of the recipe library: shown while [visible]; [errorType] is its level (a
 * warning or an error shows as a warning, anything else as information).
 */
data class RecipeLibraryEvent(val visible: Boolean = false, val message: String = "", val errorType: LogLevel2? = null)

/**
 * The recipe library's view model: the library's state (the recipes the recipe repository serves,
 * each under its name as [labels] resolve it), its one-off [events], and the load of one recipe for
 * the details screen ([loadRecipe]), with [RecipeLibraryViewState.progress] on meanwhile. Its work runs
 * in its own scope, on the main thread (an analytics tracker's view model, as the library's screen
 * launches the recipe's load in it).
 */
class ContentModule(
    tracking: app.connectivity2.TrackingDispatcher,
    private val recipeRepository: RecipeRepository,
    private val labels: app.connectivity2.LabelResolver,
) : StatefulViewModel<RecipeLibraryViewState>(RecipeLibraryViewState(), app.analytics.AnalyticsTracker(tracking)) {

    /** The library's one-off event (a failed load's message); the screen consumes it once shown. */
    val events: MutableStateFlow<Any?> = MutableStateFlow(RecipeLibraryEvent())

    init {
        launchInScope { loadLibrary() }
    }

    /** Loads the library's recipes; a failed load shows its message as a warning. */
    suspend fun loadLibrary() {
        when (val result = recipeRepository.getRecipes(LIBRARY_KEY)) {
            is app.support.Success<*> -> {
                val items = (result.data as? List<*>).orEmpty().filterIsInstance<appliance.oven.Recipe>()
                    .map { RecipeLibraryItemViewState(it.recipeId, it.name.resolve(labels)) }
                updateState { it.copy(recipeLibraryItems = items, progress = false) }
            }
            is app.support.Failure<*> -> {
                updateState { it.copy(progress = false) }
                events.value = RecipeLibraryEvent(true, result.error.toString(), LogLevel2.WARNING)
            }
            else -> updateState { it.copy(progress = false) }
        }
    }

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

    companion object {
        /** The recipe repository's cache key of the library (its one list, whatever the appliance). */
        const val LIBRARY_KEY = "recipeLibrary"
    }
}
