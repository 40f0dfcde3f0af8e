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
