package app.appliance

import app.connectivity.ConnectivityCallback
import app.connectivity.EnrolmentProviderRepository
import app.connectivity.OperationResult

internal suspend fun EnrolmentProviderRepository.resetFilter(
    applianceId: String,
    modelId: String,
    serialNumber: String,
    changeNotificationFlag: Boolean,
    timestamp: Long?,
) = run {
    // Completion and cancellation flags are cleared before the callback is attached, so an earlier
    // run's state cannot leak into this one.
    val callback = ConnectivityCallback(0, this)
    api.isCompleted = false
    api.isCancelled = false
    api.callback = callback
    // Without a connection nothing is sent and no status is reported.
    if (api.connection != null) {
        try {
            api.enrol(applianceId, modelId, serialNumber, changeNotificationFlag, timestamp)
        } catch (e: Exception) {
            // A thrown exception becomes an ERROR status, with an empty message when the exception
            // has none.
            api.onStatus(OperationResult.ERROR, e.localizedMessage ?: "")
        }
    }
}

/**
 * The coroutine that [LaunchPageLoaderH] launches in the repository's scope: one filter reset
 * through [resetFilter] on the scope's enrolment provider repository, with the arguments handed on
 * unchanged. The trailing continuation is the completion the compiled launcher passes (null).
 */
class ResetFilterCoroutine(
    private val scope: ScopedRepositoryB,
    private val applianceId: String,
    private val modelId: String,
    private val serialNumber: String,
    private val changeNotificationFlag: Boolean,
    private val timestamp: Long?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: kotlinx.coroutines.CoroutineScope) {
        scope.repository.resetFilter(applianceId, modelId, serialNumber, changeNotificationFlag, timestamp)
    }
}
