package app.ui7

import androidx.compose.runtime.MutableState

/**
 * Value callbacks of the debug panels that write a remembered state, merged by kind:
 * 27 sets the panel's flag (app/screens2/ScreenContent.kt's onToggle) to the value given.
 */
class StateUpdateCallback(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            else -> (state as MutableState<Any?>).value = value
        }
    }
}
