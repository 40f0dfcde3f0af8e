package app.appliance24

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the cooking session's details after an oven update: the session's ingredients of the
 * active step are looked up again (as after the recipe loads).
 */
class DetailsRefreshCoroutine(private val viewModel: CookingSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.findIngredients()
    }
}
