package mf

import kotlinx.coroutines.CoroutineScope
import recipe.RecipeViewModel
import kotlin.coroutines.Continuation

/**
 * The recipe screen's favourite effect, restarted whenever the favourite flag changes: it
 * acknowledges the message the change raised, so it is not shown again.
 */
class FavoriteMessageEffect(
    private val viewModel: RecipeViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.messages.value.pending) viewModel.messageShown()
    }
}
