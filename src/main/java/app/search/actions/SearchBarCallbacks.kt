package app.search.actions

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.assist.AssistViewModel
import app.search.SearchViewModel

/**
 * A search bar's callback bound to the screen's view models, keyboard and focus; [kind] 2 (the
 * search icon's clear tap): the query is cleared, the keyboard hidden and the focus dropped, and
 * the screen's content loads again.
 */
class SearchBarCallbacks(
    val viewModel: AssistViewModel,
    val searchViewModel: SearchViewModel,
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                searchViewModel.search("")
                keyboardController?.hide()
                focusManager.clearFocus()
                viewModel.refresh()
            }
        }
    }
}
