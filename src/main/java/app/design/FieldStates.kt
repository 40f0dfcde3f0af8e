package app.design

import androidx.compose.runtime.MutableState

/** What SignInContent reads of a text field's states. */
object FieldStates {
    /** Whether the field whose focus flag [focused] holds has the focus. */
    fun isFocused(focused: MutableState<*>): Boolean = focused.value == true
}
