package app.api

/**
 * errorData is typed Any?, so its content is left for callers to inspect.
 */
data class ApiResponseEmptyWithErrorData(
    val success: Boolean,
    val errorResponse: ErrorResponse?,
    val errorData: Any?
)
