package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * A flow over [source] (a merged flow class: [kind] picks what it makes of the source's values).
 * 20: the appliance stream of the hood fan speed screen, passed on as it comes.
 * 19: the same stream as a fan speed save observes it to record the change (app.boost4.FanSpeedSaver):
 * its first value only, so that one save records once.
 */
class FeedItem(private val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            20 -> source.collect { collector.emit(it) }
            19 -> collector.emit(source.first())
            else -> throw IllegalArgumentException("FeedItem has no kind $kind")
        }
    }
}
