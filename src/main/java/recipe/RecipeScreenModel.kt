package recipe

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import recipemodel.RecipeAttribute

/** An ingredient line of a recipe: its [name] and the [quantity] of it, [checked] once the cook has it ready. */
data class IngredientRow(val name: String, val quantity: String, val checked: Boolean = false)

/**
 * A step of a recipe's method: its [number], [title] and [description], its image and, where the
 * step is timed, its timer in seconds.
 */
data class MethodStep(
    val number: Int,
    val title: String,
    val description: String,
    val imageUrl: String? = null,
    val timerSeconds: Int? = null,
)

/** The recipe offered after this one: its id, texts, image and attributes. */
data class NextRecipe(
    val id: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val attributes: List<RecipeAttribute> = emptyList(),
)

/** The kinds of message the recipe screen shows. */
enum class RecipeMessageKind { INFO, WARNING }

/** A message of the recipe screen: [pending] until shown, of [kind], saying [text]. */
data class RecipeMessage(val pending: Boolean = false, val kind: RecipeMessageKind? = null, val text: String = "")

/** What the recipe screen shows. */
data class RecipeUiState(
    val recipeId: String = "",
    val imageUrl: String = "",
    val source: String = "",
    val isPreview: Boolean = false,
    val title: String = "",
    val description: String = "",
    val rating: Int = 0,
    val favourite: Boolean = false,
    val hasEquipment: Boolean = false,
    val equipment: List<String> = emptyList(),
    val canTrackSteps: Boolean = false,
    val attributes: List<RecipeAttribute> = emptyList(),
    val ingredients: List<IngredientRow> = emptyList(),
    val steps: List<MethodStep> = emptyList(),
    val stepStates: Map<Int, Boolean> = emptyMap(),
    val timerStates: Map<Int, Long> = emptyMap(),
    val nextRecipeId: String? = null,
    val nextRecipe: NextRecipe? = null,
)

/**
 * The recipe screen's model: the recipe [recipeId] (with its image [imageUrl], opened from
 * [source]), the steps the cook ticked off, their rating and favourite, and the messages to show.
 */
class RecipeViewModel(imageUrl: String, recipeId: String, source: String) : ViewModel() {
    private val mutableState = MutableStateFlow(RecipeUiState(recipeId = recipeId, imageUrl = imageUrl, source = source))
    val uiState: StateFlow<RecipeUiState> = mutableState.asStateFlow()

    private val mutableMessages = MutableStateFlow(RecipeMessage())
    val messages: StateFlow<RecipeMessage> = mutableMessages.asStateFlow()

    /** The pending message was shown. */
    fun messageShown() {
        mutableMessages.update { it.copy(pending = false) }
    }

    /** Rates the recipe [rating] (stars). */
    fun rate(rating: Int) {
        mutableState.update { it.copy(rating = rating) }
    }

    /** Marks the recipe as a favourite, or not. */
    fun toggleFavourite() {
        mutableState.update { it.copy(favourite = !it.favourite) }
    }

    /** Ticks step [number] off, or back on. */
    fun toggleStep(number: Int) {
        mutableState.update { it.copy(stepStates = it.stepStates + (number to !(it.stepStates[number] ?: false))) }
    }

    /** Opens the recipe [id] in place of this one. */
    fun openRecipe(id: String) {
        mutableState.value = RecipeUiState(recipeId = id, source = mutableState.value.source)
    }

    /** The cook leaves the recipe: its step timers stop. */
    fun onLeave() {
        mutableState.update { it.copy(timerStates = emptyMap()) }
    }

    /** Starts the timer of step [number] at [seconds]. */
    fun startTimer(number: Int, seconds: Int) {
        mutableState.update { it.copy(timerStates = it.timerStates + (number to seconds.toLong())) }
    }

    /** Shows [text] as a message of [kind]. */
    fun showMessage(kind: RecipeMessageKind, text: String) {
        mutableMessages.value = RecipeMessage(true, kind, text)
    }
}
