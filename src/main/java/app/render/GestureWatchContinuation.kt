package app.render

import app.connectivity2.DatadogLogger
import app.ui10.logToConsole
import app.render.GesturePositions as DeviceViewHelpers
import androidx.compose.ui.geometry.Offset as FloatPoint
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

 class GestureWatchContinuation(
    private val logger: DatadogLogger,
    private val onChanged: (FloatPoint?, FloatPoint?) -> Unit
) {
    var currentGesture: PointerEvent? = null

     /**
      * Each gesture is watched from its first event until it ends. currentGesture holds the first
      * event of the gesture.
      */
     // An extension on the scope: AwaitPointerEventScope restricts suspension to its own
     // receiver, so the pointer calls below need it as `this`.
     suspend operator fun AwaitPointerEventScope.invoke() {
        awaitFirstDown(requireUnconsumed = false)
        logToConsole(logger,"GLComposable, gesture started")
        // This is reset so the previous gesture's first event never leaks into the new gesture.
        currentGesture = null
        var currentEvent = awaitPointerEvent(PointerEventPass.Main)

        while (true) {
            // The callback runs before currentGesture is set. On the first event it therefore
            // receives a null start.
            onChanged(DeviceViewHelpers.toSize(currentGesture), DeviceViewHelpers.toSize(currentEvent))
            if (currentGesture == null) {
                currentGesture = currentEvent
            }
            // the gesture ends once a change is consumed or no pointer is pressed any more
            if (currentEvent.changes.any { it.isConsumed } || !currentEvent.changes.any { it.pressed }) {
                break
            }

            currentEvent = awaitPointerEvent(PointerEventPass.Main)
        }
        logToConsole(logger,"GLComposable, gesture ended")
    }

}
