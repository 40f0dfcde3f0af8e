/*
 * Installs a tap detector on the pointer input scope and hands each tap to a FocusClearCallback,
 * built from the focus manager with code 10.
 */
package app.screen2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import app.map2.FocusClearCallback

/**
 * Pointer input block that passes taps to a [FocusClearCallback].
 */
class SheetFlowCollector(private val focusManager: FocusManager) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(state: PointerInputScope) {
        state.detectTapGestures(onTap = FocusClearCallback(focusManager, 10))
    }
}
