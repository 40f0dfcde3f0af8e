/*
 * Hands the editor's transform gestures to an EditGestureHandler built from the editor, the
 * overlay state and 1. Passing false turns pan-zoom lock off, so rotation is reported together
 * with pan and zoom.
 */
package app.zone

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.map3.RoomMapEditor
import app.dispatch8.EditGestureHandler
import androidx.compose.runtime.MutableState

class ZoneEditCollector(
  val viewModel: RoomMapEditor,
  val overlayState: MutableState<Any?>,
) {
  suspend fun collect(scope: PointerInputScope) {
    val gestureHandler = EditGestureHandler(viewModel, overlayState, 1)
    scope.detectTransformGestures(false, gestureHandler)
  }
}
