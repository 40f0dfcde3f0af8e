/*
 * Sets the obstacle avoidance margin for an appliance found through the middleware. It copies the
 * cleaning settings with the new mode and builds a "setPreferences" request. It then leaves the
 * state update and the request to the middleware's dispatch.
 */
package app.appliance32

import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import app.care.debugmenu.AppState
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

class SetPreferencesCoroutine(
    private val repository: WellbeingRvcMiddleware,
    private val requestContext: AppState,
    private val request: Action2
) {

    suspend fun invoke(collector: FlowCollector<Any>) {
        val setObstacleAvoidanceMode = request as SetObstacleAvoidanceMargin
        val applianceId = setObstacleAvoidanceMode.applianceId
        val appliance = repository.findWellbeingRvc(requestContext, applianceId)
        if (appliance !is ApplianceWrapper) return
        val localObstacleAvoidanceMargin = setObstacleAvoidanceMode.obstacleAvoidanceMode
        val previousCleaningSettings = appliance.cleaningSettings
        // This stays null when the appliance has no cleaning settings.
        val requestCleaningSettings = previousCleaningSettings?.let { it.copy(obstacleAvoidanceMode = localObstacleAvoidanceMargin) }
        // The request carries the mode's value(), while the settings copy keeps the mode itself.
        val request = ApplianceRequest("setPreferences",
            obstacleAvoidanceMargin = localObstacleAvoidanceMargin.value())
        // A null property name is passed, as in the second privacy dispatch.
        repository.dispatch(appliance, requestCleaningSettings, previousCleaningSettings, request, collector, null)
        }
}
