/*
 * Requests a snapshot for the key, then collects the dispatcher through FetchContinuation with
 * fresh ready and loading refs. It runs inside a coroutineScope that returns only when that
 * collection and its children finish.
 */
package app.checkout.models

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

internal class ResetContinuation(
    private val repository: CameraSnapshotService,
    private val key: String,
    private val dispatcher: Flow<*>,
) {
    suspend operator fun invoke(scope: ProducerScope<*>) {
        repository.requestSnapshot(key)
        val loadingFlag = Ref.ObjectRef<Any?>()
        val resultFlag = Ref.BooleanRef()
        coroutineScope { FetchContinuation(dispatcher, resultFlag, loadingFlag, repository, scope, key)(this) }
    }
}
