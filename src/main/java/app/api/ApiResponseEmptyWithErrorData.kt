package app.api

/**
 * errorData is typed Any?, so its content is left for callers to inspect.
 */
data class ApiResponseEmptyWithErrorData(
    val success: Boolean,
    val errorResponse: ErrorResponse?,
    val errorData: Any?
) {
    /** The same response with its arguments in the order the repositories pass them. */
    constructor(errorResponse: ErrorResponse?, errorData: Any?, success: Boolean) :
        this(success, errorResponse, errorData)
}
