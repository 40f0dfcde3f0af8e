package app.toggles

import androidx.compose.runtime.MutableState

/** Flips the Boolean in [state] (SignInContent's password visibility toggle, kind 4). */
class ToggleCallback(val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Any?>
        flag.value = flag.value != true
    }
}
