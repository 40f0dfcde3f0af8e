/*
 * Fetches the appliance whose id the action carries and emits an update built from the returned
 * data, or an ExceptionEvent.
 */
package app.core2

import app.recipe.update.RecipeUpdater
import app.websocket.ExceptionEvent
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class FetchResultCoroutine(
    private val action: Action2,
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = (deps.commandRepository as RecipeUpdater).getAppliance(
            (action as ApplianceDisconnect).applianceId
        )
        // A success with null data also counts as a failure, and the exception message is null
        // when no error response came back.
        if (response.success && response.data != null) {
            collector.emit(UpdateApplianceFromModel(response.data))
        } else {
            collector.emit(
                ExceptionEvent(
                    exception = Exception(response.errorResponse?.message)
                )
            )
        }
    }
}
