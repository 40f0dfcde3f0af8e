package app.connectivity2

import kotlin.jvm.internal.Ref

class GoogleConnectivityProbe(
    private val monitor: ConnectivityMonitor,
    private val job: Ref.ObjectRef<kotlinx.coroutines.Deferred<app.api.ApiResponse<Unit>?>?>
) {
    // the job is read only when the probe runs
    suspend operator fun invoke() = monitor.requestConnectivityCheck("https://www.google.com", job.element)
}
