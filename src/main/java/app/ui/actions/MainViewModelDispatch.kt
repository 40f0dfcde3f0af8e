package app.ui.actions

import app.remote.MainViewModel
import app.remote.MainViewState

/** Applies [transform] (a state rewrite such as app.remote.StateTransform kind 0) to the hood remote screen's state. */
fun MainViewModel.dispatch(transform: (Any?) -> Any?) {
    updateState { transform(it) as MainViewState }
}
