/*
 * Coroutine body that shows the initial view, then has the session send the recipe id to the
 * appliance, with a ProgramLoadCoroutine to take the returned recipe.
 */
package app.appliance24

import kotlinx.coroutines.CoroutineScope

class InitialLoadCoroutine(private val viewModel: CookingSession) : suspend (CoroutineScope) -> Unit {

    /** The form the session launches (with the compiled lambda's completion, unused). */
    constructor(viewModel: CookingSession, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(param: CoroutineScope) {
        viewModel.updateState(UiStateReducer(4) as (ProvisioningState) -> ProvisioningState)
        viewModel.sendToAppliance (viewModel.recipeId, ProgramLoadCoroutine(viewModel) as suspend (Any?) -> Unit);
    }
}
