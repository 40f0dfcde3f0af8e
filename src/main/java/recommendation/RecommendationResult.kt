package recommendation

import app.api.ErrorResponse

/** The answer of the suggestion service: the suggestion ([Success.data], null when it has none) or the [Error] it gave. */
sealed class RecommendationResult<out T> {
    data class Success<out T>(val data: T?, val error: ErrorResponse? = null) : RecommendationResult<T>()

    data class Error(val error: ErrorResponse?) : RecommendationResult<Nothing>()
}
