package setters

import androidx.compose.runtime.MutableState

/** Writes the value it is handed (kind 2: a measured size) into [state]. */
class StateSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
