/*
 * Pointer-input block that clears focus on each tap; detectTapGestures keeps suspending, handling
 * taps, until the pointer input coroutine is cancelled.
 */
package app.map2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerTapFocusClear(
    private val focusManager: FocusManager
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onTap = FocusClearCallback(focusManager, 0)
        )
    }
}
