package textfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer block of textfield/TextFieldContent.java's field: a tap on the field asks
 * [focusRequester] for the focus (as TapFocusGesture does for TextFieldContent2). The second
 * argument is not used.
 */
class ButtonVariant(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusRequester.requestFocus() })
    }
}
