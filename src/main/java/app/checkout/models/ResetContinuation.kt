package app.checkout.models

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/**
 * Requests a fresh snapshot, then starts a fetch with new, unset flags scoped to this producer.
 */
internal class ResetContinuation(
    private val repository: CameraSnapshotService,
    private val key: String,
    private val dispatcher: aC.u_2<*>,
) {
    suspend operator fun invoke(scope: ProducerScope<*>) {
        repository.requestSnapshot(key)
        // New flags per call keep concurrent resets from sharing loading state.
        val loadingFlag = Ref.ObjectRef<Any?>()
        val resultFlag = Ref.BooleanRef()
        XB.C_2.k { FetchContinuation(dispatcher, resultFlag, loadingFlag, repository, scope, key)(this) }
    }
}
