package app.appliance.ui

import app.appliance24.ProvisioningState
import app.connectivity2.LogTag
import appliance.oven.Recipe
import checkout.StatefulViewModel

/**
 * The state update of a cooking session that received its recipe, in the shape
 * app/appliance24/FetchSuspendFunction.java builds it (beside the composable
 * [DispatchLambda] and [DispatchLambda2]; kind 24): the session's state gets the title of
 * [recipe], read as CookingSession.updateDetails(recipe) reads it. [session] is the view model
 * whose state is updated.
 */
class DispatchLambda3(
    private val kind: Int,
    private val recipe: Recipe,
    private val session: StatefulViewModel<*>,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        // Kind 24 is the only kind its callers build.
        val current = state as ProvisioningState
        return current.copy(recipeTitle = LogTag().getString(recipe.name))
    }
}
