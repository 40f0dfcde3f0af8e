package app.fridge.control

import app.coldstorage.PowerState
import app.fridge.control.ProcessStabilisingTemperatureState as ConnectivityApi
import kotlinx.coroutines.flow.FlowCollector

class ChillDrinksStateCoroutine(
    private val state: ConnectivityApi
) {
    suspend fun run(
        flow: FlowCollector<Any>
    ) {
        val currentState = state.value ?: return
        // The stabilising flag is true only when the value switches the boost on ("1" or "ON"); a
        // non-string value or any other string yields false.
        val isRunning = PowerState.fromValue(currentState as? String).isOn

        flow.emit(UpdateStabilisingTemperatureState(isRunning))
    }
}
