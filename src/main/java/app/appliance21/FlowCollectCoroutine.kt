/*
 * Forwards each value from the host's applianceFlow into the given shared flow, suspending while
 * collection runs.
 */
package app.appliance21

import app.appliance.model.AccountSettings
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlowCollectCoroutine(
    private val host: OvenViewModel2,
    private val stateFlow: MutableSharedFlow<AccountSettings>,
) {
    suspend operator fun invoke() {
        host.applianceFlow.collect {
            stateFlow.emit(it)
        }
    }
}
