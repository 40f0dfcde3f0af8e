/*
 * Captures a snapshot for the key through the service, then resets the shared loading ref to null
 * and the result flag to false.
 */
package app.checkout.models

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive

internal class LoadPageContinuation(
    private val repository: CameraSnapshotService,
    private val state: ProducerScope<Pair<String?, app.image.TransferState>>,
    private val key: String,
    private val force: Boolean,
    private val loadingFlag: Ref.ObjectRef<Any?>,
    private val resultFlag: Ref.BooleanRef,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.captureSnapshot(state, key, force)
        // Throws if the scope was cancelled while the capture ran, so a cancelled load leaves both
        // flags as they were.
        scope.coroutineContext.ensureActive()
        loadingFlag.element = null
        resultFlag.element = false
    }
}
