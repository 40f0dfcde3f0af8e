package helpers

import app.ui7.ScreenViewModel
import app.ui7.ViewContainerPageState

/**
 * Value callbacks of the view container debug panel, merged by kind: 27 is the
 * "hide menu pane" toggle, which writes a copy of [state] with the menu hidden or shown into the
 * [viewModel]'s page state.
 */
class NavigationHelper(
    private val kind: Int,
    private val viewModel: ScreenViewModel,
    private val state: ViewContainerPageState,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> viewModel.uiState.value = state.copy(isMenuHidden = value as Boolean)
        }
    }
}
