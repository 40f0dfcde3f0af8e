package app.zallemex

import appliance.oven.CookMode
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

/**
 * Dispatches to one of three fetches chosen by caseIndex; any index other than 0 or 1 takes the
 * selected-node branch.
 */
class CareFetchCoroutine(
        private val owner: WelveViaViewModel2,
        private val caseIndex: Int
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {

    /** The form the view model builds it in (a suspend lambda with its completion, null at creation). */
    constructor(owner: WelveViaViewModel2, completion: Continuation<*>?, caseIndex: Int) : this(owner, caseIndex)

    /** The compiled suspend-lambda form [app.combine.CombinedFlow] calls: runs [invoke] with the two latest values. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend (Any?, Any?) -> Any? = { name, value -> invoke(name as String?, value as String?) }
        return (body as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(p1, p2, continuation)
    }

    suspend operator fun invoke(
            name: String?,
            value: String?
    ): Any? {
        when (caseIndex) {
            0 -> {
                return owner.cookingService(name, CookMode.fromName(value)).firstOrNull()
            }
            1 -> {
                // An empty value counts as missing here, while the selected-node branch below
                // accepts an empty string.
                if (name == null || value.isNullOrEmpty()) return null

                return owner.fetchOptionNode(name, value)?.let {
                    owner.deviceMapper.toChild(it)
                }
            }
            else -> {
                if (name == null || value == null) return null

                return owner.fetchSelectedNode(name, value)
            }
        }
    }
}
