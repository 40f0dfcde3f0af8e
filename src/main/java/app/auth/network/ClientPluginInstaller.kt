/*
 * Installs one of two hooks on a Ktor client plugin, chosen by kind: kind 0 adds a session header
 * to each outgoing request, and any other kind registers the handler built by
 * inAppPurchaseResponseHandler for responses.
 */
package app.auth.network

import app.connectivity2.StorageMode
import io.ktor.client.plugins.api.ClientPluginBuilder

class ClientPluginInstaller(
    private val dependencies: InAppPurchaseInterceptors,
    private val kind: Int,
) : (ClientPluginBuilder<*>) -> Unit {
    override fun invoke(builder: ClientPluginBuilder<*>) {
        when (kind) {
            0 -> builder.onRequest { request, _ ->
                val cached =
                    dependencies.authRepository.cache.getCache(
                        StorageMode.Secure,
                        "AuthRepoInAppPurchaseSessionIdCacheKey",
                        String::class,
                        false,
                    )

                // A missing cache entry or a null value sends an empty header rather than none.
                val sessionId =
                    cached?.value as String? ?: ""

                request.headers.append(dependencies.sessionHeaderName, sessionId)
            }

            else ->
                builder.onResponse(inAppPurchaseResponseHandler(dependencies))
        }
    }
}
