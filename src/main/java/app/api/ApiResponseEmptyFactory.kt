package app.api

/**
 * An [ApiResponseEmpty] built with the argument names some callers give (`error` for
 * errorResponse, success defaulting to false); the order differs from the constructor's so the
 * two do not clash.
 */
fun ApiResponseEmpty(error: ErrorResponse?, success: Boolean = false): ApiResponseEmpty =
    ApiResponseEmpty(success, error)
