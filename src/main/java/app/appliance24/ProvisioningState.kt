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
)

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
