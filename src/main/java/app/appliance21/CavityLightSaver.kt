package app.appliance21

import app.api.Keys
import app.support.FailureOutcome
import appliance.oven.CavityPosition
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CavityLightSaver(
    private val ovenRepo: OvenViewModel2,
    private val request: CavityPosition,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form a launch is given: the [completion] slot of a compiled coroutine body is not
     * kept (launch passes its own).
     */
    constructor(ovenRepo: OvenViewModel2, request: CavityPosition, enabled: Boolean, completion: Continuation<*>?) :
        this(ovenRepo, request, enabled)

    /** Run as a launched coroutine body: sends the light change ([save]). */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // Emit the expected light state before the request is sent

        val refreshFlow = ovenRepo.refreshRequests
        // Emitted before sending so the toggle reflects the change immediately; on failure a
        // selection event follows.
        refreshFlow.emit(LightOnGuessState(request, enabled))

        val sendCavityLightRequest = ovenRepo.cavityRepository
            .sendCavityLightRequest(ovenRepo.applianceId, request, enabled)

        if (sendCavityLightRequest is FailureOutcome) {
            val holder = ovenRepo.stateHolder
            if (holder != null) {
                // The snackbar is skipped when no state holder is attached, but the selection
                // event below is still sent.
                val message = ovenRepo.strings.getString(Keys.of("snackbar_save_failed"))
                holder.sendMessage(message)
            }

            ovenRepo.selectionEvents.emit(LightOnGuessState(request, !enabled))
        }
    }

}
