package app.connectivity

import app.dispatch.ActionDispatcher
import app.dispatch.SuspendLambdaDispatcher
import kotlinx.coroutines.CoroutineScope

class ScanCoroutine(private val owner: ProvisioningLoader) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val provisioningFlow = owner.viewModel
        // 3 and 9 select behaviour inside ActionDispatcher and SuspendLambdaDispatcher.
        val dispatcher = ActionDispatcher(3, owner)
        val collector = SuspendLambdaDispatcher(dispatcher, 9)
        // Suspends for as long as the state flow is collected, until the calling coroutine is
        // cancelled.
        provisioningFlow.stateFlow.collect(collector)
    }
}
