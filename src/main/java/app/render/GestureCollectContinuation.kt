package app.render

import app.connectivity2.DatadogLogger
import appliance.config.FloatPoint
import d1.F_2

 /**
  * This runs a GestureWatchContinuation for every gesture in the scope.
  */
 class GestureCollectContinuation(
    private val logger: DatadogLogger,
    private val valueRef: (FloatPoint?, FloatPoint?) -> Unit
) {
    suspend operator fun invoke(gestureScope: F_2) {
        gestureScope.N0(GestureWatchContinuation(logger,valueRef)::invoke)
    }

}
