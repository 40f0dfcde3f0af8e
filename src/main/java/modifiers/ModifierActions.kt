package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/** Modifiers that run an action. */
object ModifierActions {
    /** [modifier] that runs [action] each time its content loses the focus. */
    fun withAction(modifier: Modifier, action: () -> Unit): Modifier =
        modifier.onFocusChanged { state -> if (!state.hasFocus) action() }
}
