package recommendation

import app.api.ErrorResponse

/** What the learning machine's suggestion list gives for an appliance: its suggestions, or the error. */
sealed class SuggestionsResult

/** The suggestions of the appliance (null when the answer carried none), with the error the answer reported. */
data class RecommendationSuccess(val suggestions: List<*>?, val error: ErrorResponse? = null) : SuggestionsResult()

/** The suggestions could not be had. */
data class RecommendationError(val error: ErrorResponse?) : SuggestionsResult()
