package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * A text field's value-change callback (SignInContent's password field, kind 17): the new value
 * goes into [state] and the field's error in [errorState] is cleared.
 */
class StateUpdateCallback(
    private val state: MutableState<*>,
    private val errorState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
        (errorState as MutableState<Any?>).value = null
    }
}
