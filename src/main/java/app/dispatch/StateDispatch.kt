package app.dispatch

import checkout.StatefulViewModel

/**
 * Applies a merged state reducer (such as app.appliance24.UiStateReducer) to the view model's state.
 * The reducer must accept the view model's state type.
 */
@Suppress("UNCHECKED_CAST")
fun StatefulViewModel<*>.dispatch(reducer: (Any?) -> Any?) {
    (this as StatefulViewModel<Any?>).updateState { reducer(it) }
}
