package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/** Modifiers that run an action. */
object ModifierActions {
    /** [modifier] that runs [action] each time its content loses the focus. */
    @Composable
    fun withAction(modifier: Modifier, action: () -> Unit): Modifier {
        val hadFocus = remember { mutableStateOf(false) }
        return modifier.onFocusChanged { state ->
            if (hadFocus.value && !state.hasFocus) action()
            hadFocus.value = state.hasFocus
        }
    }
}
