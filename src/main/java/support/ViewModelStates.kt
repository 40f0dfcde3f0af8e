package support

import base.StateViewModel

/** The state a [StateViewModel] holds now. */
object ViewModelStates {
    fun currentState(viewModel: StateViewModel): Any? = viewModel.currentState
}
