package callbacks

import app.ui7.ScreenViewModel
import app.ui7.ViewContainerPageState

/**
 * Value callbacks of the view container debug panel, merged by kind: 21 puts
 * the page state the panel hands over into the [viewModel]'s state.
 */
class DispatchLambda(private val kind: Int, private val viewModel: ScreenViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            else -> viewModel.uiState.value = value as ViewContainerPageState
        }
    }
}
