// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package toggles

import androidx.compose.runtime.MutableState

/** A switch change ([kind] 11): keeps the new position. */
class ToggleChange(val kind: Int, private val checked: MutableState<Any?>) : (Boolean) -> Any? {
    override fun invoke(value: Boolean): Any? {
        checked.value = value
        return Unit
    }
}
