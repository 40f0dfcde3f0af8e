package app.country.select

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector of the country screens, merged by the original build into one class that
 * switches on [id]: branch 0 runs [callback] for every value the flow emits (the value itself is
 * not used).
 */
class CallbackCollector(
    private val id: Int,
    private val callback: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> callback()
            else -> throw IllegalStateException("CallbackCollector: no branch $id")
        }
    }
}
