package api

/**
 * The outcome of one call to the cloud: [data] on success, else [error]. A result is a success
 * when it carries no error.
 */
class ApiResult(
    val data: Any? = null,
    val error: ApiError? = null,
) {
    val isSuccess: Boolean
        get() = error == null
}

/** A failed call: the HTTP status [code] and the cloud's own [errorCode] (e.g. "cas_1424"). */
data class ApiError(
    val code: Int? = null,
    val errorCode: String? = null,
)
