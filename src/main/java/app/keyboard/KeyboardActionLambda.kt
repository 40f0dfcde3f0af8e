package app.keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A keyboard action of a form's last field, by the [kind] its callers give: 15 (the contact
 * information form) hides the keyboard and runs [onAction], the form's save.
 */
class KeyboardActionLambda(
    val kind: Int,
    private val keyboard: SoftwareKeyboardController?,
    private val onAction: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            15 -> {
                keyboard?.hide()
                onAction()
            }
        }
    }
}
