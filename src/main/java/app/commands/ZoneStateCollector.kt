/*
 * Installs tap detection that passes taps to a FocusAction built from the focus handler.
 */
package app.commands

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import focus.FocusHandler
import gestures.FocusAction

class ZoneStateCollector(
    val focusHandler: FocusHandler
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        val action = FocusAction(focusHandler, 5)
        // detectTapGestures suspends and keeps handling taps until the pointer-input coroutine is
        // cancelled.
        pointerScope.detectTapGestures(onTap = action)
    }
}
