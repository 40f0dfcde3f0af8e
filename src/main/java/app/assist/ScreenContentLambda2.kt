package app.assist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.map2.SuggestionsContent

/**
 * The suggested places of a place search (the contact information search), beside the
 * [ScreenContentLambda] of another shape: the [predictions] as the address
 * search shows them ([SuggestionsContent]); tapping one makes it the [place], its address the
 * [query], sets [querySelected], clears [error] and the search field's focus.
 */
class ScreenContentLambda2(
    private val predictions: List<*>,
    private val query: MutableState<Any?>,
    private val focusManager: FocusManager,
    private val viewModel: ActionViewModel,
    private val querySelected: MutableState<Any?>,
    private val place: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val index = remember { mutableFloatStateOf(0f) }
        SuggestionsContent(predictions, query, focusManager, viewModel, querySelected, place, index, error)
            .invoke(scope, currentComposer, 0)
    }
}
