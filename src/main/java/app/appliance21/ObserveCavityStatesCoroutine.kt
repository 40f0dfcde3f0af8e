/*
 * Forwards each refresh request into the shared event flow, suspending while the refresh flow
 * keeps emitting.
 */
package app.appliance21

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

class ObserveCavityStatesCoroutine(
    private val states: MutableSharedFlow<OvenEvent>,
    private val ovenRepo: OvenViewModel2
) {
    suspend fun observe() {
        states.emitAll(ovenRepo.refreshRequests)
    }
}
