package app.query

import kotlinx.serialization.json.JsonObject

/**
 * A query to the content service (Sanity, through the cloud's proxy): the GROQ [text], its
 * [params] (name to value, sent as quoted literals), whether the user's locale key goes along
 * ([useLocale]), and the [mapper] that turns each result record into the caller's item.
 */
class FeedItem(
    val text: String,
    val params: List<Pair<String, String>> = emptyList(),
    val useLocale: Boolean = false,
    val mapper: (RecordFields) -> Any?,
)

/** One record of a query's "result" array, as the service sent it. */
class RecordFields(val json: JsonObject)

/** What a content query gave: the mapped records, or why there are none. */
sealed interface QueryResult

/** The records of the result, each mapped by the query's mapper, in the service's order. */
data class QuerySuccess(val results: List<Any?>) : QueryResult

/** A query that gave no records; [error] says why. */
sealed interface QueryFailure : QueryResult {
    val error: Throwable
}

/** The answer could not be read (not JSON, no result array, a bad record, a bad URL). */
data class QueryError(override val error: Throwable) : QueryFailure

/** The service could not be reached or answered with an HTTP error. */
data class QueryNetworkError(override val error: Throwable) : QueryFailure
