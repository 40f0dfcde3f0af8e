package app.device

import kotlinx.datetime.LocalDateTime

/** The steps of a request to an appliance: not sent, in progress, done, failed. */
enum class RequestStatus {
    NotSet,
    InProgress,
    Success,
    Failure,
}

/** Where a request to an appliance stands ([status]), since when ([timestamp], UTC) and why it failed ([error], null for none). */
data class RequestState(
    val status: RequestStatus,
    val timestamp: LocalDateTime,
    val error: String?,
)

/** The requests of an appliance's screen: the request itself and the one that follows it up (null: none yet). */
data class DeviceState(
    val requestState: RequestState? = null,
    val followUpRequestState: RequestState? = null,
)
