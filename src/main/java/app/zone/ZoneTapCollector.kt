/*
 * Runs a TapGestureBlock for each gesture, pairing tapHandler with the editor and a kind-0
 * TapEventRouter, so taps reach the router's map-tap branch.
 */
package app.zone

import androidx.compose.foundation.gestures.forEachGesture
import J8.m0_2
import androidx.compose.ui.input.pointer.PointerInputScope
import app.map3.RoomMapEditor
import app.dispatch8.TapGestureBlock

class ZoneTapCollector(
  val viewModel: RoomMapEditor,
  val tapHandler: m0_2,
) {
  suspend fun collect(scope: PointerInputScope) {
    val editor = viewModel
    // The name and signature strings are function-reference metadata that invoke never reads.
    val onTap = TapEventRouter(
      1,
      editor,
      RoomMapEditor::class.java,
      "processTapGordias",
      "processTapGordias(Lcom/ixretra/oneapp/core/util/Point;)V",
      0,
      0,
    )
    scope.forEachGesture(TapGestureBlock(tapHandler, editor, onTap, null))
  }
}
