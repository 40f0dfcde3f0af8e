package flowstate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import presentation.StateHolder

/** The state of view models as compose state, in the compiled form the hand-compiled screens call. */
object FlowStates {
    /** The ui state of [viewModel], collected in the composition of [composer]. */
    @JvmStatic
    fun collectState(viewModel: StateHolder<*>?, composer: Composer): State<Any?> =
        viewmodels.collectUiState(viewModel, composer)
}
