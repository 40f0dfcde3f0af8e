/*
 * Sends the given program id to the appliance through the session, with a FetchSuspendFunction
 * bound to the session as the callback.
 */
package app.appliance24

import kotlinx.coroutines.CoroutineScope

class SelectProgramCoroutine(private val viewModel: CookingSession, private val programId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(param: CoroutineScope) {
        viewModel.sendToAppliance (programId, FetchSuspendFunction(viewModel, null) as suspend (Any?) -> Unit)
    }
}
