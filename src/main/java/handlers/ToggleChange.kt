// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package handlers

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/** The auto-update switch ([kind] 10): keeps the new position and notes that the user changed it. */
class ToggleChange(val kind: Int, val userChanged: Ref.BooleanRef, val checked: MutableState<Boolean>) : (Boolean) -> Any? {
    override fun invoke(value: Boolean): Any? {
        userChanged.element = true
        checked.value = value
        return Unit
    }
}
