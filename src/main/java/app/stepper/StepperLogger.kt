/*
 * Adds appliance details to log entries before handing them to a throttled writer. Given an
 * appliance id, it reads the view model's current state as AppState, finds the appliance by that
 * id or else the current source, and merges its pnc, name, type and model into a copy of the
 * caller's parameters.
 */
package app.stepper

import app.care.debugmenu.AppState
import app.connectivity2.FeatureArea
import app.logging4.ThrottledLogger
import app.ui10.ScreenHelpers
import app.viewmodel2.FlowViewModel

class StepperLogger(
    private val writer: ThrottledLogger,
    private val applianceProvider: FlowViewModel,
) {
    fun log(message: String, throwable: Throwable? = null, logGroup: FeatureArea, parameters: Map<String, Any> = emptyMap(), applianceId: String? = null) {
        val extendedParameters = applianceId?.let { id ->
            parameters.toMutableMap().also { mutableMap ->
                val state = applianceProvider.currentState as AppState
                // Looks up the appliance by id, falling back to the currently selected one
                val appliance = state.applianceListState.getAppliance(id)
                    ?: ScreenHelpers.getCurrentSource(state = state)
                // If no appliance is found, the copy holds only the caller's parameters; putAll
                // overwrites any caller entries whose keys match these four.
                appliance?.let {
                    mutableMap.putAll(
                        mapOf(
                            Pair("pnc", it.calneTec()?.pnc.orEmpty()),
                            Pair("name", it.name),
                            Pair("type", it.type.name),
                            Pair("model", it.calneTec()?.model.orEmpty()),
                        ),
                    )
                }
            }
        } ?: parameters

        writer.log(logGroup, message, throwable, extendedParameters)
    }
}
