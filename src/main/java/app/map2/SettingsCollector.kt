/*
 * Listens for tap gestures in a pointer-input scope and passes each tap to a GestureCallback built
 * with the focus manager and kind 1.
 */
package app.map2

import androidx.compose.foundation.gestures.detectTapGestures
import app.map2.FocusClearCallback as GestureCallback
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

class SettingsCollector internal constructor(private val repository: FocusManager) {

    suspend fun run(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = GestureCallback(repository, 1))
    }
}
