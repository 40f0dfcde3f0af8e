package fields

import androidx.compose.runtime.MutableState

/** Reads a text field's flag states (textfield/TextFieldContent2.kt's error state). */
object FieldFocus {
    /** Whether the flag in [state] is set: true only when it holds true. */
    fun isSet(state: MutableState<Any?>): Boolean = state.value == true
}
