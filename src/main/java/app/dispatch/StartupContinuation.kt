package app.dispatch

import app.coroutine5.CoroutineScope2
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.di.ModuleLambda
import app.flow.CatchingFlow
import app.functions.TwoArgLambda
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.screens2.HomeScreenKt
import kotlin.coroutines.Continuation

/**
 * Dispatches the startup event, then collects the store's observed flow until it ends, with
 * failures routed to ErrorHandlerContinuation case 0.
 */
class StartupContinuation(
    val store: ProvisioningViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    TwoArgLambda {
    /**
     * 0 means not yet started, 1 means waiting on the flow collection; any other value is
     * rejected.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope2?, p2 as Continuation<Any?>?) as StartupContinuation).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        StartupContinuation(store, completion)

    override fun invokeSuspend(result: Any?): Any? {
        // Comparing against this marker tells whether collect parked the coroutine or finished at
        // once.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        when (state) {
            0 -> {
                HomeScreenKt.throwOnFailure(result)
                // Dispatched before observation starts, so the store gets this event before any
                // flow value.
                val event = ModuleLambda(16)
                val viewModel = store
                viewModel.dispatch(event)
                val flow = viewModel.source.observe(viewModel.key, false)
                val errorHandler = ErrorHandlerContinuation(viewModel, null, 0)
                val catching = CatchingFlow(flow, errorHandler)
                val collector = FlowCollectorHolder(viewModel, 0)
                // Set before collect so a later resume continues in state 1 and does not restart
                // the flow.
                label = 1
                if (catching.collect(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> {
                // Resumed after collection ends; a failure from collect is rethrown here.
                HomeScreenKt.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
