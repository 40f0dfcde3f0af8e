/*
 * Takes a received recipe: stores it in the session details, starts SelectProgramCoroutine with
 * its image URL only when one is present, then looks up ingredients.
 */
package app.appliance24

import appliance.oven.Recipe
import app.coroutines.launchInScope

class ProgramLoadCoroutine(private val viewModel: CookingSession) : suspend (Recipe) -> Unit {

    override suspend fun invoke(param: Recipe) {
        viewModel.updateDetails(param)
        param.imageUrl?.let {
            viewModel.launchInScope(SelectProgramCoroutine(viewModel, it))
        }

        viewModel.findIngredients()
    }
}
