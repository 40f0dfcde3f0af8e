// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package textinput

import androidx.compose.foundation.text.KeyboardActionScope

/** The keyboard actions of a text input: done runs [onDone] ([mask]: default arguments). */
class KeyboardActionsSpec(val onDone: Any?, val onGo: Any?, val mask: Int) {
    @Suppress("UNCHECKED_CAST")
    fun toKeyboardActions() = androidx.compose.foundation.text.KeyboardActions(onDone = { (onDone as? () -> Any?)?.invoke() })
}
