package Ef

import androidx.navigation.NavController
import recipe.MethodStep
import recipe.RecipeUiState
import recipe.RecipeViewModel

/**
 * A tap on a method step: selects the step in the recipe (ticking it where steps are tracked), sends
 * the step's oven settings to the oven where it holds some, and runs the screen's step action.
 */
class MethodStepClick(
    private val state: RecipeUiState,
    private val navController: NavController,
    private val recipeId: String,
    private val viewModel: RecipeViewModel,
    private val step: MethodStep,
    private val onStepAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (state.canTrackSteps) viewModel.toggleStep(step.number)
        viewModel.sendStep(step.number)
        onStepAction()
    }
}
