package app.api

data class ApiResponse @JvmOverloads constructor(
    val success: Boolean = false,
    val data: Any? = null,
    val errorResponse: ErrorResponse?
)
