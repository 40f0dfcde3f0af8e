package input

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

/**
 * What a tap on a text field does, as a merged lambda class that switches on [kind]. Kind 2 (the
 * one the text field's tap detector builds) moves the focus to the field of [focusRequester]; no
 * caller builds any other kind.
 */
class FocusTapHandler(
    private val focusRequester: FocusRequester,
    private val kind: Int,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        when (kind) {
            2 -> focusRequester.requestFocus()
            else -> throw IllegalArgumentException("No tap handler of kind $kind")
        }
    }
}
