package app.flow8

import kotlinx.coroutines.flow.FlowCollector

/** Collects the delegating flow into [collector], whatever element type the collector names. */
@Suppress("UNCHECKED_CAST")
suspend fun DelegatingCollector.intercept(collector: FlowCollector<*>) = collect(collector as FlowCollector<Any?>)
