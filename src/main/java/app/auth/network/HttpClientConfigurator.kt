/*
 * Fills in Ktor client settings for AuthApiClient, with kind choosing which config type arg is
 * cast to, so a mismatched kind and arg throw ClassCastException. Kinds 1 and 2 configure a whole
 * client and create further instances with kinds 3 and 4 or 5 and 0 for the logging and validator
 * blocks they install. Only kind 2 adds JSON content negotiation.
 */
package app.auth.network

import app.auth.network.HttpLogRelay as DispatchHolder
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig

internal class HttpClientConfigurator(
    private val authClient: AuthApiClient,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0, 4 -> {
                val c = arg as HttpCallValidatorConfig
                // Failed calls go to handleErrorResponse, which throws ApiException when the cause
                // carries a response with a status and returns otherwise.
                c.handleResponseExceptionWithRequest { cause, _ ->
                    authClient.handleErrorResponse(cause)
                }
            }
            1 -> {
                val h = arg as HttpClientConfig<*>
                h.install(Logging, HttpClientConfigurator(authClient, 3))
                // Makes Ktor raise exceptions for non-2xx statuses, so the validator sees them.
                h.expectSuccess = true
                h.HttpResponseValidator(HttpClientConfigurator(authClient, 4))
            }

            2 -> {
                val c = arg as HttpClientConfig<*>
                // Ignores unknown JSON fields, leaves out explicit nulls and replaces invalid
                // input values with defaults.
                c.install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }) }
                c.install(Logging, HttpClientConfigurator(authClient, 5))
                c.expectSuccess = true
                c.HttpResponseValidator(HttpClientConfigurator(authClient, 0))
            }

            3 -> {
                val h = arg as LoggingConfig
                h.level = LogLevel.ALL
                h.logger = DispatchHolder(
                    authClient.storage,
                    authClient.logWriter,
                )
            }

            else -> {
                // Reached by kind 5 and any unlisted kind; the logging is the same as kind 3.
                val h = arg as LoggingConfig
                h.level = LogLevel.ALL
                h.logger = DispatchHolder(
                    authClient.storage,
                    authClient.logWriter,
                )
            }
        }
    }
}
