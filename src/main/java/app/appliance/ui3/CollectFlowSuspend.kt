/*
 * Runs the shared focus-clear gesture handler on a pointer input scope, with a FocusClearCallback
 * built from the focus manager and code 7.
 */
package app.appliance.ui3

import app.gestures.handleFocusClear
import androidx.compose.ui.input.pointer.PointerInputScope as InputScope
import app.map2.FocusClearCallback
import androidx.compose.ui.focus.FocusManager as SessionHelper

suspend fun collectFlowSuspend(text: InputScope, configurable: SessionHelper) {
    handleFocusClear(text, null, null, FocusClearCallback(configurable, 7))
}
