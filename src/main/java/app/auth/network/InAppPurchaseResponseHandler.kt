package app.auth.network

import app.connectivity2.StorageMode
import io.ktor.client.plugins.api.OnResponseContext
import io.ktor.client.statement.HttpResponse

/**
 * The response hook of the in-app purchase client ("InAppPurchaseResponseInterceptorPlugin"):
 * keeps the session id that a response carries in the session header, in the secure store under
 * the key that the request hook ([ClientPluginInstaller] kind 0) reads it back from. A response
 * without the header leaves the stored id as it is.
 */
fun inAppPurchaseResponseHandler(
    dependencies: InAppPurchaseInterceptors,
): suspend OnResponseContext.(HttpResponse) -> Unit = { response ->
    val sessionId = response.headers[dependencies.sessionIdHeader]
    if (!sessionId.isNullOrEmpty()) {
        dependencies.authRepository.cache.putCache(
            StorageMode.Secure,
            "AuthRepoInAppPurchaseSessionIdCacheKey",
            sessionId,
            String::class,
        )
    }
}
