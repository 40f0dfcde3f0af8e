/*
 * Pointer-input block that listens for taps and answers each one with a FocusClearCallback built
 * from the focus manager and 3. HideSheetEffect differs only by passing 4.
 */
package app.editor2

import androidx.compose.ui.focus.FocusManager as SessionHelper
import app.map2.FocusClearCallback
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ShowSheetEffect(private val store: SessionHelper) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(action: PointerInputScope) {
        action.detectTapGestures(onTap = FocusClearCallback(store, 3))
    }
}
