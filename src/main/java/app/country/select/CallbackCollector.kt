package app.country.select

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector of the country screens, merged by the original build into one class that
 * switches on [id]: branch 0 runs [callback] for every value the flow emits (the value itself is
 * not used); branches 1 and 2 (the sync and request jobs) do the same.
 */
class CallbackCollector(
    private val id: Int,
    private val callback: () -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            0, 1, 2 -> callback()
            else -> throw IllegalStateException("CallbackCollector: no branch $id")
        }
    }
}
