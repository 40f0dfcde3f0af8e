package app.flow8

import app.appliance.ui3.UiCollector
import app.coroutine3.ResumeDispatcher
import app.remote.ActionRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow8.AbortFlowException

// Wraps the downstream collector in the transform selected by kind before collecting next.
class DelegatingCollector(val next: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 and 2 to 4 use ResumeDispatcher; 5 and up use UiCollector, with any unlisted
            // kind falling to the last variant.
            0 -> next.collect(ResumeDispatcher(collector, 6))
            1 -> {
                // An abort thrown with this owner ends the collection early; any other abort is passed on.
                val owner = Any()
                // The owner is fresh per collection, so an abort raised by a nested or concurrent
                // collection is never swallowed here.
                try {
                    next.collect(ActionRouter(kotlin.jvm.internal.Ref.IntRef(), collector, owner, 10))
                } catch (e: AbortFlowException) {
                    // Identity comparison; only this collection's own abort counts as a normal
                    // finish.
                    if (e.owner !== owner) throw e
                }
            }
            2 -> next.collect(ResumeDispatcher(collector, 17))
            3 -> next.collect(ResumeDispatcher(collector, 18))
            4 -> next.collect(ResumeDispatcher(collector, 20))

            5 -> next.collect(UiCollector(collector, 9))
            6 -> next.collect(UiCollector(collector, 11))
            7 -> next.collect(UiCollector(collector, 13))
            8 -> next.collect(UiCollector(collector, 14))
            9 -> next.collect(UiCollector(collector, 17))
            10 -> next.collect(UiCollector(collector, 18))
            11 -> next.collect(UiCollector(collector, 22))
            12 -> next.collect(UiCollector(collector, 23))
            13 -> next.collect(UiCollector(collector, 28))
            else -> next.collect(UiCollector(collector, 29))
        }
    }

    /** Collects this flow into [collector] (the form the recipe session calls; the same as [collect]). */
    suspend fun collectTo(collector: FlowCollector<Any?>) = collect(collector)

    /** Collects this flow into [collector], whatever type of value it takes (the form the save screen's loading calls). */
    @Suppress("UNCHECKED_CAST")
    suspend fun intercept(collector: FlowCollector<*>) = collect(collector as FlowCollector<Any?>)
}
