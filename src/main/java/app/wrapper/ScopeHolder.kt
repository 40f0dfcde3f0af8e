package app.wrapper

import checkout.StatefulViewModel

/** Reads the state of a screen's scoped view model. */
object ScopeHolder {
    /** The current state of [viewModel]. */
    fun currentState(viewModel: StatefulViewModel<*>): Any? = viewModel.getState()
}
