package app.zallemex

import kotlin.coroutines.Continuation

/**
 * The merge step of the suggested-settings flows, in the compiled suspend-lambda form that
 * [app.combine.CombinedFlow] calls: kind 0 gives the pending selection where there is one, else
 * the bullet items' value.
 */
class SelectionMergeLambda(
    private val owner: WelveViaViewModel2,
    private val kind: Int,
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {

    constructor(owner: WelveViaViewModel2, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend (Any?, Any?) -> Any? = { first, second -> merge(first, second) }
        return (body as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(p1, p2, continuation)
    }

    private fun merge(bulletItems: Any?, selection: Any?): Any? = when (kind) {
        0 -> selection ?: bulletItems
        else -> selection
    }
}
