package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] (a merged flow class: [kind] picks what it makes of the source's values).
 * 20: the appliance stream of the hood fan speed screen, passed on as it comes.
 */
class FeedItem(private val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            20 -> source.collect { collector.emit(it) }
            else -> throw IllegalArgumentException("FeedItem has no kind $kind")
        }
    }
}
