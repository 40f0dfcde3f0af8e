package app.api

import authentication.oneaccount.response.LoginInterruption

/**
 * errorData carries a LoginInterruption when the backend reports one.
 */
internal data class ApiResponseWithErrorData @JvmOverloads constructor(
    val success: Boolean = false,
    val data: Any? = null,
    val errorResponse: ErrorResponse?,
    val errorData: LoginInterruption?
)
