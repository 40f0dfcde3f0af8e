package mf

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import recipe.RecipeViewModel
import kotlin.coroutines.Continuation

/** The recipe screen's scroll effect: each time another recipe opens, the screen scrolls back to its top. */
class RecipeScrollEffect(
    private val scrollState: ScrollState,
    private val viewModel: RecipeViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.map { it.recipeId }.distinctUntilChanged().collect { scrollState.scrollTo(0) }
    }
}
