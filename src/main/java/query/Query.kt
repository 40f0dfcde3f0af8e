package query

import kotlinx.serialization.KSerializer

/**
 * A query to the content service whose whole result is decoded with one serializer: the GROQ
 * [text], its [params] (name to value), whether the user's locale key goes along ([useLocale]), and
 * the [serializer] of the result list.
 */
class Query<T>(
    val text: String,
    val params: Array<Pair<String, String>>,
    val useLocale: Boolean,
    val serializer: () -> KSerializer<List<T>>,
)

/** What a [Query] gave: its decoded results, or why there are none. */
sealed interface QueryOutcome<out T>

/** The decoded results of the query, in the service's order. */
data class QuerySuccess<out T>(val results: List<T>) : QueryOutcome<T>

/** A query that gave no results; [error] says why. */
data class QueryFailure(val error: Throwable) : QueryOutcome<Nothing>
