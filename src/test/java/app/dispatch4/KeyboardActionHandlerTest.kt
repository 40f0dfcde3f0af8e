/*
 * Runs KeyboardActionHandler against a counting keyboard controller and a scope whose default
 * action does nothing. It invokes the handler with kinds 0 and 1, then once with no controller.
 * The count must end at two, so both kinds hide the keyboard and a null controller is skipped
 * without throwing.
 */
package app.dispatch4

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** The keyboard's action key on the form fields: whatever the action, the keyboard is hidden. */
class KeyboardActionHandlerTest {

    private val scope = object : KeyboardActionScope {
        override fun defaultKeyboardAction(imeAction: ImeAction) = Unit
    }

    @Test
    fun everyActionHidesTheKeyboardAndNoKeyboardIsNoFault() {
        var hidden = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() = Unit
            override fun hide() {
                hidden++
            }
        }
        KeyboardActionHandler(keyboard, 0).invoke(scope)
        KeyboardActionHandler(keyboard, 1).invoke(scope)
        // With a null controller the call must not throw, and the hide count must not change.
        KeyboardActionHandler(null, 0).invoke(scope)
        assertEquals(2, hidden)
    }
}
