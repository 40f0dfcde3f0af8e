package app.auth

import kotlin.coroutines.Continuation
import app.auth2.AuthRepository
import app.provisioning3.ApplianceDisconnect
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [ApplianceStateUpdate] and [ApplianceDisconnect] for guest sessions, otherwise emits
 * [ApplianceRequest].
 *
 * @property owner The outer instance.
 */
class GuestSessionEmitter(private val owner: AuthFlowDispatcher) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, completion: Continuation<*>?) : this(owner)

    /**
     * @param emitter The flow collector.
     */
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        val guestSession = authRepo.isGuestSession()
        // Only an explicit false requests appliances; a null result falls through to the guest
        // branch.
        if (guestSession == false) {
            emitter.emit(ApplianceRequest)
        } else {
            // Guest sessions get a state update before the disconnect, in that order.
            emitter.emit(ApplianceStateUpdate)
            emitter.emit(ApplianceDisconnect)
        }
    }
}
