package Ct

import app.coroutines.HobManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The hob of [applianceId] as [repository] holds it (a Success, or a Failure when it has none),
 * read again each time [upstream] emits; [kind] is the call site's number.
 */
class RepositoryFlowTransform(
    private val upstream: Flow<*>,
    private val repository: HobManager,
    private val applianceId: String,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(repository.getHob(applianceId)) }
    }
}
