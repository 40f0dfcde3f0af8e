/*
 * Starts a self-clean step on a robot. The desired MopDustMode in its cleaning settings picks the
 * command name, which is sent through the middleware's repository.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.QueryResult
import cleaning.ApplianceWrapper
import cleaning.MopDustMode

class StartCleaningModeAction(
    private val service: WellbeingRvcMiddleware,
    private val projector: AppState,
    private val action: StartSelfClean,
) {
    suspend fun invoke() {
        val wellbeing = service.findWellbeingRvc(projector, action.applianceId) as? ApplianceWrapper ?: return
        // A missing wrapper, null settings or any other mode return without sending.
        val command = when (wellbeing.cleaningSettings?.desiredSelfClean) {
            MopDustMode.Clean -> "startDustCollection"
            MopDustMode.Wash -> "startMopWashing"
            MopDustMode.Dry -> "startMopDrying"
            else -> null
        } ?: return
        service.repository.sendCommand(action.applianceId, QueryResult(command))
    }
}
