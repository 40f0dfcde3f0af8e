package sanity.model

import app.query.DataQueryClient
import app.query.FeedItem
import app.query.QueryFailure
import app.query.QueryNetworkError
import app.query.QuerySuccess

/**
 * Reads the camera pages' content from the content service through [client]: the snapshot
 * detail ([load]) and one appliance's page ([getAppliance]).
 */
class SanityRepository internal constructor(private val client: DataQueryClient) {

    /** The snapshot detail's records. */
    suspend fun load(): SanityResult = run(FeedItem("*[_type == \"snapshot\"]", useLocale = true) { it.json })

    /** The page of the appliance with id [cameraId]. */
    suspend fun getAppliance(cameraId: String): SanityResult =
        run(FeedItem("*[_type == \"appliance\" && _id == \$id]", listOf("\$id" to cameraId), true) { it.json })

    private suspend fun run(query: FeedItem): SanityResult = when (val result = client.runQuery(query)) {
        is QuerySuccess -> SanityResult.Success(result.results)
        is QueryFailure -> SanityResult.Failure(
            SanityError(
                if (result is QueryNetworkError) ErrorType.NETWORK_ERROR.name else ErrorType.OTHER_ERROR.name,
                result.error.message,
            ),
        )
    }
}

/** What a content read gave: the records, or the error. */
sealed class SanityResult {
    data class Success(val data: Any?) : SanityResult()
    data class Failure(val error: SanityError) : SanityResult()
}

/** Why a content read failed: [code] is an [ErrorType] name. */
data class SanityError(val code: String, val message: String?)
