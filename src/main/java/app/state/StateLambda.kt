package app.state

import androidx.compose.runtime.MutableState

/** Value setters of remembered states; kind 25 (the FAQ comment field) puts the new text into [state]. */
class StateLambda(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> (state as MutableState<Any?>).value = value
            else -> (state as MutableState<Any?>).value = value
        }
    }
}
