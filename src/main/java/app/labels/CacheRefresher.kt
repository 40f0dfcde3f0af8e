/*
 * When refresh is true, emits the appliance's cached labels entity, or an empty one if none is
 * cached, then forces a remote reload through resolveCached.
 */
package app.labels

import app.care.pelrovo.PelrovoLabelsEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PelrovoLabelsEntity>.refresh(
    refresh: Boolean,
    cache: LabelCache,
    applianceId: String,
) {
    if (refresh) {
        val flag = cache.cacheFlow.value.get(applianceId)
            ?: PelrovoLabelsEntity()
        this.emit(flag)
        cache.resolveCached(applianceId, true)
    }
}
