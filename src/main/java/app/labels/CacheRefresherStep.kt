package app.labels

import app.care.pelrovo.PelrovoLabelsEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start step of a flow of cached labels, as a class: runs [refresh] for [applianceId] on the
 * flow's collector (with [forceRefresh] it emits the cached entry and fetches the labels anew).
 */
class CacheRefresher(
    private val forceRefresh: Boolean,
    private val cache: LabelCache,
    private val applianceId: String,
) : suspend (FlowCollector<Nothing>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        (collector as FlowCollector<PelrovoLabelsEntity>).refresh(forceRefresh, cache, applianceId)
    }
}
