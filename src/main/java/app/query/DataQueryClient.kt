/*
 * Runs a content query through an authenticated proxy endpoint and turns the reply into a typed
 * query result. buildQueryUrl encodes the request text and parameters into a query string.
 * runQuery gets an access token, sends one GET, folds the HTTP outcome into an ApiResponse, then
 * parses the body's "result" array and maps each object with the request's mapper. Failures become
 * QueryError or QueryNetworkError and are logged before the result is returned.
 */
package app.query

import app.analytics.AnalyticsEvent
import app.api.ApiResponse
import app.api.ErrorResponse
import app.api.Keys
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.connectivity2.ProviderType
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLParserException
import io.ktor.http.formUrlEncode
import io.ktor.serialization.JsonConvertException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.IOException

internal class DataQueryClient(
    private val authRepository: AuthRepository,
    private val authApiClient: AuthApiClient,
    private val labelResolver: LabelResolver,
    private val logger: DatadogLogger,
) {

    /**
     * Lenient parser used only on the response body, so unknown keys in the reply do not fail
     * parsing.
     */
    private val config: Json = Json { ignoreUnknownKeys = true }

    /**
     * Version segment placed into the request path in runQuery.
     */
    private  val  version : String = "v2021-10-21"

    /**
     * Builds the form-encoded query string from the request text, its parameters and, optionally,
     * a locale parameter.
     */
    fun buildQueryUrl(request: FeedItem): String {
        return ParametersBuilder().apply {
            append("query", request.text)
            for (param in request.params) {
                // Each parameter value is wrapped in literal double quotes before encoding, so a
                // pair ("t", "post") is sent as t=%22post%22.
                append(param.first, "\"${param.second}\"")
            }

            // Adds a $localeKey parameter whose quoted value is resolved from a text key through
            // labelResolver.
            if (request.useLocale) {
                append(
                    "\$localeKey",
                    "\"${Keys.textKey("Sanity_Locale_Key").resolve(labelResolver)}\"",
                )
            }

        }.build().formUrlEncode()
    }

    suspend fun runQuery(request: FeedItem): QueryResult {
        val result: QueryResult = try {
            val token = authRepository.getAccessToken()
            // An empty token throws IllegalStateException, which the outer handler turns into a
            // QueryError without sending anything.
            if (token.isEmpty()) {
                // without a token the request is not sent
                throw IllegalStateException("SanityClient request failed: not authorized!")
            }

            val path = "/sanity-proxy/api/v1/SanityProxy/$version/data/query?${buildQueryUrl(request)}"
            val url = AuthApiClient.buildUrl(HttpMethod.GET, path, authApiClient.baseUrl)

            // plain (not gzipped) request through the plugin client, one attempt
            val useGzip = false
            val withPlugins = true
            // Starting at zero means the first failure makes this negative and ends the loop, so
            // exactly one attempt is made.
            var retriesLeft = 0
            var lastResponse: HttpResponse? = null
            var apiResponse: ApiResponse<String>
            while (true) {
                // Reached only after a generic exception in the previous pass. The status comes
                // from the last response, or "" and 0 when none was received.
                if (retriesLeft < 0) {
                    apiResponse = ApiResponse(
                        ErrorResponse(
                            lastResponse?.status?.description ?: "",
                            lastResponse?.status?.value ?: 0,
                        ),
                        null,
                        false,
                    )
                    break
                }
                try {
                    // withPlugins is true, so the plugin client is always chosen here.
                    val client = if (!useGzip && !withPlugins) {
                        authApiClient.client
                    } else {
                        authApiClient.pluginClient
                    }

                    val response = client.get(url) {
                        headers { authApiClient.addAuthHeaders(this, token) }
                    }
                    lastResponse = response
                    // A 206 reply is reported as an analytics event but is still processed as a
                    // normal success.
                    if (response.status == HttpStatusCode.PartialContent) {
                        authApiClient.trackingDispatcher.dispatch(
                            AnalyticsEvent(4, "PartialResponse", mapOf("endpoint" to path)),
                            arrayOf(ProviderType.DATADOG), true,
                        )
                    }
                    authApiClient.logger.logInfo("GET '$url' SUCCESS", null, null)

                    // useGzip is false, so this branch is skipped.
                    if (useGzip) {
                        val decoder = authApiClient.gzipDecoder
                        val text = decoder.decompress(response.body<ByteArray>())
                        apiResponse = ApiResponse(
                            null,
                            authApiClient.json.decodeFromString(String.serializer(), text),
                            true,
                        )
                        break
                    }

                    // A 204 reply counts as success with a null body.
                    apiResponse = try {
                        if (response.status == HttpStatusCode.NoContent) {
                            ApiResponse(null, null, true)
                        } else {
                            ApiResponse(null, response.body<String>(), true)
                        }
                    } catch (e: JsonConvertException) {
                        authApiClient.logger.logError("JsonConvertException: ${e.cause?.message}", null, null)
                        // When body conversion fails, an empty body still counts as success.
                        // Otherwise the error carries code 1000.
                        if (response.bodyAsText().isEmpty()) {
                            ApiResponse(null, null, true)
                        } else {
                            ApiResponse(ErrorResponse(e.cause?.message ?: "", 1000), null, false)
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation is not absorbed by the generic catch
                        // below.
                        throw e
                    } catch (e: Exception) {
                        ApiResponse(ErrorResponse("", response.status.value), null, false)
                    }
                    break
                } catch (e: ApiException) {
                    // With retriesLeft at 0 this becomes -1, so the server error's status and
                    // details are kept and the loop ends.
                    if (--retriesLeft < 0) {
                        apiResponse = ApiResponse(
                            ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails),
                            null,
                            false,
                        )
                        break
                    }
                } catch (e: io.ktor.client.call.NoTransformationFoundException) {
                    if (--retriesLeft < 0) {
                        // A missing body transformation is treated as success with a null body.
                        apiResponse = ApiResponse(null, null, true)
                        break
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    retriesLeft--
                    authApiClient.logger.logErrorWithThrowable(null, "GET '$url' FAILED: '${e.message}'", e, null)
                }
            }

            try {
                // A null body stringifies to "null" and parses to JsonNull, so reading jsonObject
                // throws. Error responses, whose body is null, therefore end as QueryError here.
                val element = config.parseToJsonElement(apiResponse.body.toString())
                // A missing or JSON-null "result" fails requireNotNull and becomes a QueryError.
                val items = requireNotNull(
                    element.jsonObject["result"].let { if (it is JsonNull) null else it }?.jsonArray
                )
                // Every array element must be a JSON object. Each one is wrapped in RecordFields
                // and passed to the request's mapper in order.
                QuerySuccess(items.map { request.mapper(RecordFields(it.jsonObject)) })
            } catch (e: Exception) {
                QueryError(e)
            }
        } catch (e: ResponseException) {
            QueryNetworkError(e)
        } catch (e: IOException) {
            QueryNetworkError(e)
        } catch (e: URLParserException) {
            QueryError(e)
        } catch (e: IllegalStateException) {
            QueryError(e)
        }

        // Network failures are logged as warnings with their message. All other failures are
        // logged as errors with the throwable attached.
        if (result is QueryFailure) {
            if (result is QueryNetworkError) {
                val error = result.error
                logger.logWarning("Sanity Network error: " + (error.message ?: error.toString()), null, null)
            } else {
                val error = result.error
                logger.logErrorWithThrowable(null, "Sanity error: " + (error.message ?: error.toString()), error, null)
            }
        }
        return result
    }

}
