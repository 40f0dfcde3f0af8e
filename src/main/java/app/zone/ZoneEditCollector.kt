package app.zone

import HC.c_2
import d0.u1_2
import d1.F_2
import app.map3.RoomMapEditor
import app.dispatch8.EditGestureHandler
import androidx.compose.runtime.MutableState

/**
 * Installs the edit gesture handler for the room map editor on the given pointer scope.
 */
class ZoneEditCollector(
  val viewModel: RoomMapEditor,
  val overlayState: MutableState<Any?>,
) {
  /**
   * Suspends for as long as the gesture scope is active.
   */
  suspend fun collect(scope: F_2) {
    val gestureHandler = EditGestureHandler(viewModel, overlayState, 1)
    c_2.c(scope, u1_2(false, gestureHandler, null))
  }
}
