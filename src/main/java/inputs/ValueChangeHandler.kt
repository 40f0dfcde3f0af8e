// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package inputs

import androidx.compose.runtime.MutableState

/** A text field's change ([kind] 23): keeps the new text. */
class ValueChangeHandler(val kind: Int, val state: MutableState<*>) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
