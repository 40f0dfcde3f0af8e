package app.coroutine3

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged flow collector that hands each value a flow emits on to its handler [success]; [tag]
 * is the number the compiled code gives each call site (kept as given: every kind forwards the
 * value as it comes). The handler is the downstream collector where it is one (the flow operators
 * that wrap a collector), or else a suspending function of the value (the compiled lambdas the
 * screens pass), which gets the value; a handler of any other kind takes nothing.
 * [invoke] is [emit] under the name its compiled resume frames call (`invoke(value, continuation)`).
 */
class ResumeDispatcher(val success: Any?, val tag: Int) : FlowCollector<Any?> {

    /** The handler under the name the collectors that wrap another one read it by. */
    val target: Any? get() = success

    /** The call site's number under the name the merged collectors read it by. */
    val kind: Int get() = tag

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (val handler = success) {
            is FlowCollector<*> -> (handler as FlowCollector<Any?>).emit(value)
            is Function2<*, *, *> -> (handler as suspend (Any?) -> Any?).invoke(value)
            else -> Unit
        }
    }

    suspend operator fun invoke(value: Any?) = emit(value)
}
