package di.scope

import app.auth.network.ApiException
import app.auth.network.AuthApiClient

/** What the API clients read from their HTTP client and from a failed call. */
object DependencyScope {
    /** The base address of the server that [client] calls. */
    @JvmStatic
    fun baseUrl(client: AuthApiClient): String = client.baseUrl

    /** The HTTP status code of the failed call [e]. */
    @JvmStatic
    fun statusCode(e: ApiException): Int = e.error.value
}
