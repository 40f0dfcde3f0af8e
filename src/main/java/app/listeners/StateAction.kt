package app.listeners

import androidx.compose.runtime.MutableState

/** Click that hands the value held in [state] to [onDismiss]. [kind] is the creating lambda's number (4: panel). */
class StateAction(private val onDismiss: Function1<*, *>, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onDismiss as (Any?) -> Any?).invoke(state.value)
    }
}
