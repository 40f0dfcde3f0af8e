package app.render

import app.connectivity2.DatadogLogger
import app.ui10.logToConsole
import app.ui11.DeviceViewHelpers
import appliance.config.FloatPoint
import d0.t1_2
import d1.C_2
import d1.h_2
import d1.i_2

 class GestureWatchContinuation(
    private val logger: DatadogLogger,
    private val onChanged: (FloatPoint?, FloatPoint?) -> Unit
) {
    var currentGesture: h_2? = null

     /**
      * Each gesture is watched from its first event until it ends. currentGesture holds the first
      * event of the gesture.
      */
     suspend operator fun invoke(`pointerScope`: C_2) {
        t1_2.c(`pointerScope`, 2)
        logToConsole(logger,"GLComposable, gesture started")
        // This is reset so the previous gesture's first event never leaks into the new gesture.
        currentGesture = null
        var currentEvent = `pointerScope`.d(i_2.Main)

        while (true) {
            // The callback runs before currentGesture is set. On the first event it therefore
            // receives a null start.
            onChanged(DeviceViewHelpers.toSize(currentGesture), DeviceViewHelpers.toSize(currentEvent))
            if (currentGesture == null) {
                currentGesture = currentEvent
            }
            // the gesture ends once a change is consumed or no pointer is pressed any more
            if (currentEvent.a.any { it.m.a } || !currentEvent.a.any { it.d }) {
                break
            }

            currentEvent = `pointerScope`.d(i_2.Main)
        }
        logToConsole(logger,"GLComposable, gesture ended")
    }

}
