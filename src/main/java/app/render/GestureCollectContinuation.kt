/*
 * Runs one gesture watch inside the pointer-event scope, giving a new GestureWatchContinuation the
 * logger and the callback that receives positions.
 */
package app.render

import app.connectivity2.DatadogLogger
import androidx.compose.ui.geometry.Offset as FloatPoint
import androidx.compose.ui.input.pointer.PointerInputScope

 class GestureCollectContinuation(
    private val logger: DatadogLogger,
    private val valueRef: (FloatPoint?, FloatPoint?) -> Unit
) {
    suspend operator fun invoke(gestureScope: PointerInputScope) {
        gestureScope.awaitPointerEventScope { with(GestureWatchContinuation(logger, valueRef)) { invoke() } }
    }

}
