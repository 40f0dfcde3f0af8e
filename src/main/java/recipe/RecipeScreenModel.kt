package recipe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import app.actions6.observePrograms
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
 * The recipe screen's model, for the recipe [recipeId] opened on the oven [applianceId]'s cavity
 * [cavityId] (the recipe details route's arguments, in its order): the recipe as the recipe
 * repository serves it (its texts resolved by [labels]), the steps the cook ticked off, their rating
 * and favourite, and the messages to show. A tap on a step that holds oven settings sends them to the
 * oven ([sendStep], through the recipes' command sender): the step's program, temperature and
 * timer, then START.
 */
class RecipeViewModel(
    private val applianceId: String,
    private val cavityId: String,
    recipeId: String,
    private val repository: app.loader.RecipeRepository,
    private val sender: app.recipes.CommandSender,
    private val labels: app.connectivity2.LabelResolver,
) : ViewModel() {
    /** The oven controller, which reads the programs that the oven's cavity offers. */
    private val ovens: appliance.programs.Holder = org.koin.java.KoinJavaComponent.get(appliance.programs.Holder::class.java)

    private val mutableState = MutableStateFlow(RecipeUiState(recipeId = recipeId, source = cavityId))
    val uiState: StateFlow<RecipeUiState> = mutableState.asStateFlow()

    private val mutableMessages = MutableStateFlow(RecipeMessage())
    val messages: StateFlow<RecipeMessage> = mutableMessages.asStateFlow()

    /** The recipe as the repository serves it, once loaded. */
    private var recipe: appliance.oven.Recipe? = null

    init {
        load(recipeId)
    }

    private fun load(id: String) {
        viewModelScope.launch {
            when (val result = app.appliance24.RecipeFetcher(repository).fetchRecipe(app.appliance24.ContentModule.LIBRARY_KEY, id)) {
                is app.support.Success<*> -> (result.data as? appliance.oven.Recipe)?.let { show(it) }
                is app.support.Failure<*> -> showMessage(RecipeMessageKind.WARNING, result.error.message.orEmpty())
                else -> Unit
            }
        }
    }

    private fun show(loaded: appliance.oven.Recipe) {
        recipe = loaded
        mutableState.update { state ->
            state.copy(
                title = loaded.name.resolve(labels),
                description = loaded.introduction.resolve(labels),
                equipment = loaded.equipment.map { it.name.resolve(labels) },
                ingredients = loaded.ingredients.mapNotNull(::ingredientRow),
                steps = loaded.steps.map { step ->
                    MethodStep(
                        number = step.stepId,
                        title = step.title.resolve(labels),
                        description = step.description.resolve(labels),
                        timerSeconds = step.settings.filterIsInstance<appliance.oven.StepTimer>().firstOrNull()?.durationSeconds,
                    )
                },
                nextRecipeId = loaded.nextRecipeId,
            )
        }
    }

    private fun ingredientRow(ingredient: Any?): IngredientRow? = when (ingredient) {
        is appliance.oven.IngredientSingular -> IngredientRow(ingredient.name.resolve(labels), amountText(ingredient.amount))
        is appliance.oven.IngredientPlural -> IngredientRow(ingredient.name.toString(), amountText(ingredient.amount))
        else -> null
    }

    private fun amountText(amount: Double?): String = when {
        amount == null -> ""
        amount % 1.0 == 0.0 -> amount.toLong().toString()
        else -> amount.toString()
    }

    /**
     * Sends step [number]'s oven settings (the one of its programs that the oven's cavity offers, its
     * temperature and timer, then START) to the oven of this recipe; a step without settings sends nothing. The command service's refusal shows
     * as a warning; a taken command shows the step's program as the oven's.
     */
    fun sendStep(number: Int) {
        val step = recipe?.steps?.firstOrNull { it.stepId == number } ?: return
        val program = step.settings.filterIsInstance<appliance.oven.StepProgram>().firstOrNull() ?: return
        val cavity = appliance.oven.CavityPosition.values().firstOrNull { it.name == cavityId } ?: appliance.oven.CavityPosition.SINGLE
        viewModelScope.launch {
            // The step's program that the oven offers: the first of the cavity's programs that the step lists (CookingSession.mapSteps).
            val offered = ovens.observePrograms(applianceId, cavityId).first().firstNotNullOfOrNull { p -> program.programs.firstOrNull { it.name == p.kind.key } }
            val outcome = sender.sendCommand(applianceId, step.settings, offered, cavity, market.Market.EU)
            if (outcome is app.support.FailureOutcome) {
                showMessage(RecipeMessageKind.WARNING, outcome.error.message.orEmpty())
            } else {
                showMessage(RecipeMessageKind.INFO, "${labels.getString(app.api.Keys.keyOf("Remote_Program_Header"))}: ${offered?.name}")
            }
        }
    }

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
        load(id)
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
