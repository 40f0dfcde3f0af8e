package errors

/** HTTP error statuses that the account session tells apart, with their status [code]. */
enum class ApiErrorType(val code: Int) {
    UNAUTHORIZED(401),
    FORBIDDEN(403),
}
