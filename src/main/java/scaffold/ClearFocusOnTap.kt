package scaffold

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The pointer-input block of a screen that drops the focus when the user taps outside a text
 * field (which also closes the keyboard): it waits for taps and clears [focusManager]'s focus on
 * each. The screens build it in hand-compiled form, with the completion [continuation] of a
 * compiled suspend lambda (null when first built), and hand it to Modifier.pointerInput.
 */
class ClearFocusOnTap(
    private val focusManager: FocusManager,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
