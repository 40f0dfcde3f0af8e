package network.client

import app.auth.network.ApiException
import app.auth.network.AuthApiClient

/**
 * What the feed V2 client (feed.repo.FeedRepository) reads of its API client: the configured base
 * address that its paths are joined to, and the HTTP status of a failed call.
 */
object ApiClientUtils {
    /** The base address of [client]'s environment (the configured `oneapp.api.baseUrl` in a run). */
    fun baseUrl(client: AuthApiClient): String = client.config.environment.baseUrl

    /** The HTTP status code of [e]; 0 where it has none. */
    fun statusCode(e: ApiException): Int = e.error?.value ?: 0
}
