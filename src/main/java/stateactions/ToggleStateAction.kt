/*
 * Negates the Boolean in its Compose state on each call.
 */
package stateactions

import androidx.compose.runtime.MutableState

/** Flips a flag (kind 5). */
class ToggleStateAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Two calls in a row restore the starting value.
        state.value = !state.value
    }
}
