package datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.extras.ExtrasCallbacks
import app.extras.ExtrasState
import app.navigation9.PlainDestination
import app.search.SearchState
import app.search.SearchViewModel

/**
 * The assist screen's extras section (app.assist.ScreenTransitionLambda kind 0). No file gives
 * its content, and its state and callbacks declare nothing: it shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ExtrasSection(callbacks: ExtrasCallbacks, state: ExtrasState) {
    PlainDestination("ExtrasSection", null)
}

/**
 * The assist screen's search results (app.assist.ScreenTransitionLambda kind 0): the plainest form
 * its parameters allow, the [state]'s items as buttons; choosing one searches for it in
 * [viewModel] and hides the [keyboardController]'s keyboard.
 */
@Composable
fun SearchResults(viewModel: SearchViewModel, state: SearchState, keyboardController: SoftwareKeyboardController?) {
    PlainDestination(
        state.title,
        null,
        actions = state.items.map { item ->
            item.toString() to {
                keyboardController?.hide()
                viewModel.search(item.toString())
            }
        },
    )
}
