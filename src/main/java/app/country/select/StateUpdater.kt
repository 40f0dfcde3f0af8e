package app.country.select

import androidx.compose.runtime.MutableState

/**
 * Writes into the captured state when it is called; each kind that its callers build: 1 clears
 * the state (null).
 */
class StateUpdater(val kind: Int, val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val target = state as MutableState<Any?>
        when (kind) {
            1 -> target.value = null
            else -> target.value = value
        }
    }
}
