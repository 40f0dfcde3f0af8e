// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package platform

import androidx.compose.runtime.staticCompositionLocalOf

/** The software keyboard of the screen. */
class KeyboardHandle(private val controller: androidx.compose.ui.platform.SoftwareKeyboardController?) {
    fun hide() {
        controller?.hide()
    }
}

/** The screen's composition locals. */
object Locals {
    val keyboard = staticCompositionLocalOf { KeyboardHandle(null) }
}
