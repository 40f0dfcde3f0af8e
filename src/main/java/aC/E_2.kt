package aC

import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged collector that runs each value through [handler] before [downstream] gets it. The
 * handler is a suspending function of the value whose result goes on to [downstream], or a
 * suspending function of the value and [downstream] that hands on what it makes itself; any other
 * handler passes the value on as it comes. [kind] is the number the compiled code gives the call
 * site (kept as given; it selects nothing).
 */
class E_2(val downstream: Any?, val handler: Any?, val kind: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val target = downstream as FlowCollector<Any?>
        when (val h = handler) {
            is Function3<*, *, *, *> -> (h as suspend (Any?, FlowCollector<Any?>) -> Any?).invoke(value, target)
            is Function2<*, *, *> -> target.emit((h as suspend (Any?) -> Any?).invoke(value))
            else -> target.emit(value)
        }
    }
}
