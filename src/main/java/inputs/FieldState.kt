package inputs

import androidx.compose.runtime.MutableState

/** Reads a text field's flag state (its focus): true only when the state holds true. */
object FieldState {
    @JvmStatic
    fun read(state: MutableState<Any?>): Boolean = state.value == true
}
