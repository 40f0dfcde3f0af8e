package app.translate

import app.api.ErrorResponse

/**
 * The outcome of one linking call with its data untyped (the second shape of app.api.ApiResponse,
 * as Translator and DictionaryLookup build it).
 */
data class ApiResponse2(
    val success: Boolean = false,
    val data: Any? = null,
    val errorResponse: ErrorResponse? = null,
)
