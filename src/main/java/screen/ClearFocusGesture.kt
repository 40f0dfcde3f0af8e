package screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.coroutines.Continuation

/**
 * Pointer-input block of app/assisted's clearFocusOnTap: every tap on the modified element clears
 * focus, hides the software keyboard and then calls [onTap] when there is one. [continuation] is
 * the compiled block's slot, unused here.
 */
class ClearFocusGesture(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onTap: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = {
                focusManager.clearFocus()
                keyboardController?.hide()
                onTap?.invoke()
            }
        )
    }
}
