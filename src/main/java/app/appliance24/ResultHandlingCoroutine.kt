/*
 * Fetches the recipe for the session's appliance and recipe ids and folds the result into the
 * provisioning state; a failure resets the selected step index to 0 through reducer kind 3.
 */
package app.appliance24

import kotlinx.coroutines.CoroutineScope
import appliance.oven.Recipe
import app.support.Failure
import app.support.Success

class ResultHandlingCoroutine(private val viewModel: CookingSession) : suspend (CoroutineScope) -> Unit {

    /** The form the session launches (with the compiled lambda's completion, unused). */
    constructor(viewModel: CookingSession, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(param: CoroutineScope) {
        when (val r = viewModel.recipes.repository.fetchRecipe(viewModel.applianceId, viewModel.recipeId)) {
            is Success<*> -> viewModel.updateState {
                // A pro-cook flag already in state wins; the recipe's isProfCook only fills a
                // null.
                it.copy(isProCook = it.isProCook?: (r.data as Recipe).isProfCook)
            }
            is Failure -> viewModel.updateState(UiStateReducer(3) as (ProvisioningState) -> ProvisioningState)
        }
    }
}
