package app.connectivity

import app.dispatch.ActionDispatcher
import app.dispatch.SuspendLambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ScanCoroutine(private val owner: ProvisioningLoader) : suspend (CoroutineScope) -> Unit {

    /** The form the Java loader builds it in, with a continuation it does not use. */
    constructor(owner: ProvisioningLoader, completion: Continuation<*>?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val provisioningFlow = owner.viewModel
        // 3 and 9 select behaviour inside ActionDispatcher and SuspendLambdaDispatcher.
        val dispatcher = ActionDispatcher(3, owner)
        val collector = SuspendLambdaDispatcher(dispatcher, 9)
        // Suspends for as long as the state flow is collected, until the calling coroutine is
        // cancelled.
        provisioningFlow.stateFlow.collect(collector)
    }
}
