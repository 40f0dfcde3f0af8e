package app.api

import kotlinx.serialization.Serializable

/**
 * Uses the hand-written serializer above instead of a generated one.
 */
@Serializable(with = ApiResponseEmptySerializer::class)
data class ApiResponseEmpty @JvmOverloads constructor(
    val success: Boolean = false,
    val errorResponse: ErrorResponse? = null
) {
    /** The same as [success] (the name some callers give it, as on ApiResponse). */
    val isSuccess: Boolean get() = success

    /** The same as [errorResponse]. */
    val error: ErrorResponse? get() = errorResponse
}
