/*
 * Listens for taps on the given pointer scope and passes each tap to a FocusClearCallback built
 * from the focus manager.
 */
package app.appliance.ui3

import app.gestures.detectTaps
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import app.map2.FocusClearCallback
import androidx.compose.ui.focus.FocusManager as SessionHelper

class LocationFlowCollector(val sessionHelper: SessionHelper) {
    suspend operator fun invoke(restSource: PointerScope) {
        val focusClearCallback = FocusClearCallback(sessionHelper, 6)
        detectTaps(restSource, onTap = focusClearCallback)
    }
}
