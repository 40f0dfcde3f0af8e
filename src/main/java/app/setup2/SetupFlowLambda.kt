package app.setup2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The setup's small flow blocks, chosen by [kind]; the tree builds kind 2 only, the answer to a
 * [NoOpAction] ([SetupActionProcessor]), which asks for nothing, so nothing is emitted. Unreached in
 * this build: no class is a NoOpAction, and SetupActionProcessor is registered nowhere (app/di5
 * keeps it unbound; the store runs no store.ActionMiddleware).
 */
class SetupFlowLambda(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
