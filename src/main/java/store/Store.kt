// The app store as screens and click actions take it: its latest state and dispatch, read through FlowViewModel.

package store

import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State

/** The app store: [states] gives the latest state, [dispatch] sends an action to the app's view model. */
class Store(private val viewModel: FlowViewModel) {
    val states: States = States()

    fun dispatch(action: Any) = viewModel.dispatch(action)

    inner class States {
        fun latest(): State = viewModel.getState()
    }
}
