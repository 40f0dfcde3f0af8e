package app.zallemex

import kotlin.coroutines.Continuation
import welvevia.WelveViaChildNode

/**
 * The merge step of the suggested-settings flows, in the compiled suspend-lambda form that
 * [app.combine.CombinedFlow] calls: kind 0 gives, where a selection is pending, the path of option
 * nodes from the settings' node (the bullet items' value) to it, as [CookingSuggestionCombiner]'s
 * kind 0 takes it (its list, used while an option is picked), else null.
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
        0 -> if (bulletItems is WelveViaChildNode && selection is WelveViaChildNode) owner.nodeSource.resolve(bulletItems, selection) else null
        else -> selection
    }
}
