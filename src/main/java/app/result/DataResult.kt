package app.result

/**
 * The answer of a data call of the appliance screens (the fan's status, its settings ...):
 * [DataSuccess] with the data, or [DataFailure] with what went wrong.
 */
sealed class DataResult

/** The call worked; [data] is what it read (null when there was nothing). */
data class DataSuccess(val data: Any?) : DataResult()

/** The call failed with [error]. */
data class DataFailure(val error: DataError) : DataResult()

/** What went wrong in a data call: a short [message] and the longer [details] a screen may show. */
data class DataError(val message: String?, val details: String? = message)

/** [DataSuccess] under the names other callers give it (a call's result that worked). */
typealias SuccessResult = DataSuccess
typealias CallSuccess = DataSuccess

/** [DataFailure] under the names other callers give it (a call's result that failed). */
typealias FailureResult = DataFailure
typealias ErrorResult = DataFailure
