@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.wellbeing.reducer

import app.connectivity2.FeatureArea
import app.flow.CommandChannel
import app.viewmodel2.FlowViewModel
import store.Effect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One run of one middleware of the store for one reduced action, as the store's reduce step
 * (ActionReducerCoroutine) launches it: the middleware is handed the new state and the action;
 * every action it emits (on the flow it returns, or into the channel or effect flow it is given)
 * is dispatched to the store, which reduces it and runs the middlewares again. An [ActionHandler]
 * is given the store's shared flow for its one-off output, an [EffectHandler] (and so a [Middleware]) and a
 * store.Effect (dispatch.ActionDispatcher) a [CommandChannel]; anything else in the list is left alone.
 */
class MiddlewareCoroutine(
    val middleware: Any,
    val state: State,
    val action: Action2,
    val store: FlowViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MiddlewareCoroutine(middleware, state, action, store, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as MiddlewareCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            label = 1
            val block: suspend () -> Unit = { run() }
            val outcome = block.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        return Unit
    }

    /**
     * Runs the middleware and hands on to the store what it emits, until its work is done. A
     * failure of the middleware's work ends only this run: the store reports it
     * ([FlowViewModel.errorReporter]) and goes on with the next action.
     */
    private suspend fun run() {
        try {
            work()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Throwable) {
            runCatching {
                store.errorReporter.report(
                    FeatureArea.General, "Store middleware failed", failure,
                    mapOf("middleware" to middleware.javaClass.name, "action" to action.javaClass.name),
                )
            }
        }
    }

    private suspend fun work(): Unit = coroutineScope {
        when (middleware) {
            // The shared flow is the store's own, which the store collects for as long as it runs,
            // so what the handler sends there later (a snackbar after a delay) still arrives.
            is ActionHandler -> collectEmitted(middleware.handle(state, action, store.middlewareOutput))
            is EffectHandler -> withChannel { channel -> middleware.handle(state, action, channel) }
            // A redux.Middleware (WellbeingRvcMiddleware) is handed the shared flow too and returns its flow.
            is redux.Middleware -> collectEmitted(middleware.dispatch(state, action, store.middlewareOutput))
            is Effect -> withChannel { channel -> middleware.process(state, action, channel) }
            else -> Unit
        }
    }

    /**
     * Runs [handle] with a new [CommandChannel] whose elements are dispatched as they come, then
     * what it returns; the channel closes when the handler's work is done.
     */
    private suspend fun withChannel(handle: suspend (CommandChannel) -> Any?): Unit = coroutineScope {
        val channel = CommandChannel()
        val relay = launch(start = CoroutineStart.UNDISPATCHED) { channel.collect { store.dispatchEmitted(it) } }
        try {
            collectEmitted(handle(channel))
        } finally {
            channel.close()
        }
        relay.join()
    }

    private suspend fun collectEmitted(work: Any?) {
        if (work is Flow<*>) work.collect { store.dispatchEmitted(it) }
    }
}
