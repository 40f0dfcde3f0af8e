package app.fridge.control

import app.fridge.control.ProcessStabilisingTemperatureState as ConnectivityApi
import kotlinx.coroutines.flow.FlowCollector

class ChillDrinksStateCoroutine(
    private val state: ConnectivityApi
) {
    suspend fun run(
        flow: FlowCollector<Any>
    ) {
        val currentState = state.value ?: return
        // The stabilising flag is true only when the value is the string "OFF"; a non-string value
        // or any other string yields false.
        val isRunning = (currentState as? String) == "OFF"

        flow.emit(UpdateStabilisingTemperatureState(isRunning))
    }
}
