/*
 * Sends a fixed stopClean command for the action's appliance, with no state lookup first.
 */
package app.appliance32

import app.wellbeing.network.QueryResult

class StopCleanAction(
    private val service: WellbeingRvcMiddleware,
    private val action: CancelSelfClean,
) {
    suspend fun invoke() {
        service.repository.sendCommand(action.applianceId, QueryResult("stopClean"))
    }
}
