/*
 * Hides the software keyboard when a keyboard action fires. Both actionType branches do the same,
 * and a null controller makes it a no-op.
 */
package app.dispatch4

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class KeyboardActionHandler(val onAction: SoftwareKeyboardController?, val actionType: Int): (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        when(actionType){
            0 -> { onAction?.hide() }
            else -> { onAction?.hide() }
        }
    }
}
