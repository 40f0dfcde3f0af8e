package app.api

/**
 * The outcome of one call to the cloud: the data it returned, or the error it failed with.
 * Callers write the three fields under several names (error/errors for [errorResponse],
 * body for [data], isSuccess for [success]): each set of names is one of the factory functions
 * below, and the properties under those names read the same fields.
 */
data class ApiResponse<out T> @JvmOverloads constructor(
    val errorResponse: ErrorResponse? = null,
    val data: T? = null,
    val success: Boolean = false
) {
    val error: ErrorResponse? get() = errorResponse
    val errors: ErrorResponse? get() = errorResponse
    val body: T? get() = data
    val isSuccess: Boolean get() = success
}

// The factories below take all three values by name; their parameter orders differ from the
// constructor's (and from each other's) only so that they do not clash with it.

fun <T> ApiResponse(isSuccess: Boolean, error: ErrorResponse?, data: T?): ApiResponse<T> =
    ApiResponse(error, data, isSuccess)

fun <T> ApiResponse(success: Boolean, data: T?, error: ErrorResponse?): ApiResponse<T> =
    ApiResponse(error, data, success)

fun <T> ApiResponse(body: T?, isSuccess: Boolean, errors: ErrorResponse?): ApiResponse<T> =
    ApiResponse(errors, body, isSuccess)

fun <T> ApiResponse(error: ErrorResponse?, success: Boolean, body: T?): ApiResponse<T> =
    ApiResponse(error, body, success)
