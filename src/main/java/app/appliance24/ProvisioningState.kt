package app.appliance24

/**
 * The state of a guided recipe cooking session (CookingSession): the recipe's steps and the one
 * being cooked, which view is shown (initial view, recipe review), the step timer, the prompt
 * shown to the user (add water ...) and whether the session is busy or finished.
 */
data class ProvisioningState(
    val progress: Boolean = false,
    val isLoading: Boolean = false,
    val recipeTitle: String = "",
    val steps: List<RecipeStepViewState> = emptyList(),
    val activeStep: RecipeStepViewState? = null,
    val selectedStepIndex: Int = 0,
    val cookingState: CookingState = CookingState.NONE,
    val isInitialViewVisible: Boolean = false,
    val isRecipeReviewVisible: Boolean = false,
    val isCookingFinished: Boolean = false,
    val isStartProgramDisabled: Boolean = false,
    val isProCook: Boolean = false,
    val supportsFahrenheit: Boolean = false,
    val alertState: AccountAlertState = AccountAlertState.NONE,
    val addWaterStep: Int? = null,
    val timerMinutes: Int = 0,
    val timerSeconds: Int = 0,
    val timerLabel: String = "",
    val feedbackCount: Int = 0,
    /** The code of the ingredient the user scanned, while one is shown. */
    val barcode: String? = null,
    val easyFollowRating: Int = 0,
    val confidentRating: Int = 0,
    /** The oven cavity the recipe cooks in. */
    val cavityType: appliance.oven.CavityPosition = appliance.oven.CavityPosition.SINGLE,
    /** Whether the oven's connection is lost or unknown (no status, disconnected or not set). */
    val connectionStateChanged: Boolean = false,
    /** Whether the cavity runs (its probe is taken as connected while it runs). */
    val isProbeConnected: Boolean = false,
    /** Whether the cavity runs a temperature-limited program with time left. */
    val isRunningTemperatureLimitedFlow: Boolean = false,
    /** Whether the oven's water tray is inserted. */
    val timerState: appliance.oven.WaterTankImage = appliance.oven.WaterTankImage.UNKNOWN,
    /** The add-water prompt's texts for this oven and cavity. */
    val addWaterStatus: app.cooking.status.AddWaterStatus? = null,
    /** The program the user started for a recipe step, while one is started. */
    val userCommand: app.cooking.cache.RecipeStepProgramStarted? = null,
    /** The key of the program the session shows the details of. */
    val selectedProgramKey: String? = null,
    /** The state of that program as last read. */
    val melroZa: appliance.oven.MelroZa = appliance.oven.MelroZa.UNKNOWN,
    /** The settings of that program as last read. */
    val programSettings: List<Any?> = emptyList(),
    /** Whether the recipe screen shows its primary button (TasteRecipePrimaryButtonHandler: a feature toggle). */
    val showPrimaryButton: Boolean = false,
    /** The rating the user gave the recipe (RateRecipeHandler sends it; -1: none given). */
    val rating: Int = -1,
    /** The recipe's ingredients, each marked once a checked step has used it. */
    val ingredients: List<IngredientViewState> = emptyList(),
) {
    /** The recipe's ingredients, as the recipe sections list them. */
    val items: List<IngredientViewState> get() = ingredients

    /** The recipe's title. */
    val title: String get() = recipeTitle
}

/** Where the cooking session is: nothing running, or the recipe review after cooking. */
enum class CookingState {
    NONE,
    RECIPE_REVIEW,
}

/** The prompt the cooking session shows: none, add water to the oven's tank, or a push message. */
enum class AccountAlertState {
    NONE,
    ADD_WATER,
    PUSH,
}
