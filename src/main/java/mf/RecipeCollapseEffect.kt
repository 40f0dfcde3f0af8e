package mf

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import recipe.RecipeViewModel
import kotlin.coroutines.Continuation

/** The recipe screen's collapse effect: the title bar shows once the screen has scrolled past [threshold] pixels. */
class RecipeCollapseEffect(
    private val scrollState: ScrollState,
    private val threshold: Float,
    private val viewModel: RecipeViewModel,
    private val collapsedState: MutableState<Any?>,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { scrollState.value > threshold }.distinctUntilChanged().collect { collapsedState.value = it }
    }
}
