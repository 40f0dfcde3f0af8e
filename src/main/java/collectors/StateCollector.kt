package collectors

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow into the [state] it was built with. Kind 1 takes each value a snackbar
 * controller's state flow emits (app.dispatch4.ApplianceCollector) and stores it as the state's
 * current value.
 */
class StateCollector(val caseIndex: Int, val state: MutableState<*>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (caseIndex) {
            1 -> target.value = value
            else -> throw IllegalArgumentException("Unknown StateCollector kind $caseIndex")
        }
    }
}
