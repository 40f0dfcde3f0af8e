package app.api

import authentication.oneaccount.response.LoginInterruption

/**
 * errorData carries a LoginInterruption when the backend reports one.
 */
data class ApiResponseWithErrorData<T> @JvmOverloads constructor(
    val success: Boolean = false,
    val data: T? = null,
    val errorResponse: ErrorResponse?,
    val errorData: LoginInterruption?
) {
    /** The same as [success] (the name some callers give it, as on ApiResponse). */
    val isSuccess: Boolean get() = success

    /** The same as [errorResponse]. */
    val error: ErrorResponse? get() = errorResponse
}
