/*
 * Streams cooking progress for one recipe: it sets progress in the state, then collects the
 * provider's flow, passing each update to applyCookingProgress and an upstream failure to
 * onCookingProgressError.
 */
package app.oven2

import app.recipes.Recipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class CookingProgressCoroutine(
    private val viewModel: OvenExpandedViewModel,
    private val recipe: Recipe
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val applianceId = viewModel.applianceId ?: return

        viewModel.updateState(viewModel.state.copy(progress = true))

        viewModel.recipeProgressProvider.observe(applianceId, recipe)
            .catch {
                viewModel.onCookingProgressError(it)
            }
            .collect {
                viewModel.applyCookingProgress(it)
            }
    }
}
