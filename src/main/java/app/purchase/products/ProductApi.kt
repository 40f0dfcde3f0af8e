/*
 * Fetches product data from the purchase API with authenticated GET requests and wraps each
 * outcome in an ApiResponse instead of throwing. Each public method builds a brand- and
 * locale-scoped path, joins it to the configured environment's base URL, sends the request with
 * session headers, and turns the HTTP result, a parse error or an exception into a success or an
 * ErrorResponse. Cancellation is always rethrown, never wrapped. Both methods share one shape and
 * differ only in path suffix, entity type and the failure description they attach.
 */
package app.purchase.products

import app.analytics.AnalyticsEvent
import app.animation2.HashUtils
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.InAppPurchaseInterceptors
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import app.errors.ErrorCodes
import app.kitchen.ApplianceScreens
import io.ktor.client.statement.HttpStatement as CallWrapper
import io.ktor.http.HttpStatusCode as ContentType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.call.NoTransformationFoundException as ResponseTransformException
import io.ktor.serialization.JsonConvertException as SerializationException
import app.productdetails.entity.ProductDetailsResponseEntity
import app.productlist.data.SearchResultEntity
import app.ui10.MapScreenHelpers
import app.ota.getClient
import app.ota.getEventSink
import app.ota.getLogger as getStorage
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import app.ui10.logAll
import app.ui10.logDebug
import app.ui10.logError
import app.ui10.logToConsole
import app.ui9.StringFormat
import app.ui11.ErrorHandler
import app.ui11.ScreenContent
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * apiClient supplies the HTTP client, auth headers, environment config, analytics sink and console
 * logger used by both requests.
 */
class ProductApi(val apiClient: InAppPurchaseInterceptors) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getProductDetails3(
        brand:String,
        locale: String,
        productId:String, sessionId: String): ApiResponse<ProductDetailsResponseEntity> {
        // With brand "b1", locale "en-US" and productId "42", the two pieces passed to buildUrl
        // are "/purchase/api/v1/brands/b1/locales/en-US" and "/products/42".
        val STR_1 = "/purchase/api/v1/brands/"
        val path = HashUtils.buildUrl(
            StringBuilder(STR_1).append(brand).append("/locales/").append(locale).toString(),
            "/products/" + productId
        )
        // The path is resolved against the base URL of the currently configured environment, so
        // the same call targets whichever environment the client holds.
        val url = AuthApiClient.joinUrl(HttpMethod.GET, path, apiClient.config.environment.baseUrl)

        // Running inside run lets every branch leave with return@run, so all outcomes reach the
        // single failure-labelling step below.
        val result = run<ApiResponse<ProductDetailsResponseEntity>> {
            // Each failure decrements the counter; the request is attempted while it stays non-negative.
            var retries = 0

            // Declared outside the try so the fallback response after the loop can still read the
            // status of a response received before a later failure.
            var response: HttpResponse? = null

            // Because the counter starts at 0 and the first failure drops it below zero, the loop
            // sends exactly one request.
            while (retries >= 0) {
                try {
                    // A new builder per attempt, so headers added by addAuthHeaders are never
                    // stacked across iterations.
                    val builder = HttpRequestBuilder()
                    val client = apiClient.getClient()
                    builder.url(url)
                    apiClient.addAuthHeaders(builder.headers, sessionId)
                    builder.method = io.ktor.http.HttpMethod.Get
                    response = CallWrapper(builder, client).execute()
                    val status: ContentType = response.status
                    // A 206 response is only reported to analytics with the endpoint path; its
                    // body is still parsed below as a normal result.
                    val isPartial = status == ContentType.PartialContent
                    if (isPartial) {
                        val sink: TrackingDispatcher = apiClient.getEventSink()
                        val props = mapOf("endpoint" to path)
                        logAll(
                            sink,
                            AnalyticsEvent(
                                4,
                                "PartialResponse",
                                props
                            ), *arrayOf(ProviderType.DATADOG)
                        )
                    }
                    // Logged as soon as any response arrives, before its status is checked, so
                    // error statuses are also logged as SUCCESS here.
                    apiClient.getStorage().logToConsole("GET '$url' SUCCESS")
                    try {
                        // A 204 response returns success with no data, and the body is never read.
                        val status4: Boolean = response.status == ContentType.NoContent
                        if (status4 != null) {
                            if (status4 == true) {
                                return@run ApiResponse(null, null, true as Boolean)
                            }
                        }
                        val entityType = ProductDetailsResponseEntity::class
                        val responseBody = response.call
                        val kType = typeOf<ProductDetailsResponseEntity>()
                        // body() needs full type information to pick a deserializer, so it gets
                        // the class, the reflected KType and its Java type together.
                        val type2 = ApplianceScreens.createTypeInfo(entityType, kType, kType.javaType)
                        val responseEntity = responseBody.body(type2) as ProductDetailsResponseEntity
                        return@run ApiResponse(null, responseEntity, true as Boolean)
                    } catch (e: SerializationException) {
                        apiClient.getStorage().logDebug(
                            "JsonConvertException: " + e.cause?.message
                        )
                        // An exception thrown while reading the body text here escapes this inner
                        // try and is handled by the outer catches.
                        val bodyText = response.bodyAsText()
                        if (bodyText.isEmpty()) {
                            return@run ApiResponse(null, null, true as Boolean)
                        }
                        return@run ApiResponse(
                            ErrorResponse(
                                "", 1000, null, e.cause?.message ?: ""),
                            null as ProductDetailsResponseEntity?,
                            false
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other error while decoding becomes a failure carrying only the HTTP
                        // status code of the received response.
                        return@run ApiResponse(
                            ErrorResponse(
                                "", response.status.value),
                            null as ProductDetailsResponseEntity?,
                            false
                        )
                    }
                } catch (e2: ApiException) {
                    // The ApiException's code, message and details are copied into the
                    // ErrorResponse, with the HTTP status derived by ErrorCodes.statusCode.
                    if (--retries < 0) {
                        return@run ApiResponse(
                            ErrorResponse(
                                "", ErrorCodes.statusCode(e2), e2.errorCode, e2.errorMessage, e2.errorDetails),
                            null as ProductDetailsResponseEntity?,
                            false
                        )
                    }
                } catch (e: ResponseTransformException) {
                    // When no transformation is found, the call ends as a success with no data
                    // rather than an error.
                    if (--retries < 0) {
                        return@run ApiResponse(null, null, true as Boolean)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e3: Exception) {
                    // Other exceptions are logged with the URL and message; decrementing ends the
                    // loop, so control reaches the fallback below.
                    apiClient.getStorage().logError(
                        e3,
                        StringFormat.format2("GET '", url, "' FAILED: '", e3.message, "'")
                    )
                    --retries
                }
            }
            // Reached only after the generic catch: if execute itself threw, response is null and
            // the error has an empty description and code 0.
            ApiResponse(
                ErrorResponse(
                    response?.status?.description ?: "", response?.status?.value ?: 0),
                null as ProductDetailsResponseEntity?,
                false
            )
        }
        // Only failed results are labelled; error is read with a safe call because ApiResponse
        // allows it to be null.
        if (!result.success) {
            result.error?.requestDescription = "The request getProductDetails() failed"
        }
        return result
    }
    /**
     * Same request and error handling as getProductDetails3, but for the product list filtered by
     * appliance, decoded as SearchResultEntity.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getProductsList3(
        brand:String,
        locale: String,
        applianceId:String, sessionId: String): ApiResponse<SearchResultEntity> {
        val STR_1 = "/purchase/api/v1/brands/"
        // With brand "b1", locale "en-US" and applianceId "7", the pieces are
        // "/purchase/api/v1/brands/b1/locales/en-US" and "/products?applianceId=7"; the id is
        // appended as given.
        val path = HashUtils.buildUrl(
            StringBuilder(STR_1).append(brand).append("/locales/").append(locale).toString(),
            "/products?applianceId=" + applianceId
        )
        val url = AuthApiClient.joinUrl(HttpMethod.GET, path, apiClient.config.environment.baseUrl)

        val result = run<ApiResponse<SearchResultEntity>> {
            // Each failure decrements the counter; the request is attempted while it stays non-negative.
            var retries = 0

            var response: HttpResponse? = null

            // As above, the counter starting at 0 limits this loop to one request.
            while (retries >= 0) {
                try {
                    val builder = HttpRequestBuilder()
                    val client = apiClient.getClient()
                    builder.url(url)
                    apiClient.addAuthHeaders(builder.headers, sessionId)
                    builder.method = io.ktor.http.HttpMethod.Get
                    response = CallWrapper(builder, client).execute()
                    val status: ContentType = response.status
                    val isPartial = status == ContentType.PartialContent
                    if (isPartial) {
                        val sink: TrackingDispatcher = apiClient.getEventSink()
                        val props = mapOf("endpoint" to path)
                        logAll(
                            sink,
                            AnalyticsEvent(
                                4,
                                "PartialResponse",
                                props
                            ), *arrayOf(ProviderType.DATADOG)
                        )
                    }
                    apiClient.getStorage().logToConsole("GET '$url' SUCCESS")
                    try {
                        // A 204 reply yields success with a null entity instead of an empty search
                        // result.
                        val status4: Boolean = response.status == ContentType.NoContent
                        if (status4 != null) {
                            if (status4 == true) {
                                return@run ApiResponse(null, null, true as Boolean)
                            }
                        }
                        val entityType = SearchResultEntity::class
                        val responseBody = response.call
                        val kType = typeOf<SearchResultEntity>()
                        val type2 = ApplianceScreens.createTypeInfo(entityType, kType, kType.javaType)
                        val responseEntity = responseBody.body(type2) as SearchResultEntity
                        return@run ApiResponse(null, responseEntity, true as Boolean)
                    } catch (e: SerializationException) {
                        apiClient.getStorage().logDebug(
                            "JsonConvertException: " + e.cause?.message
                        )
                        // If reading the text throws, the outer catches decide the result instead
                        // of this handler.
                        val bodyText = response.bodyAsText()
                        if (bodyText.isEmpty()) {
                            return@run ApiResponse(null, null, true as Boolean)
                        }
                        return@run ApiResponse(
                            ErrorResponse(
                                "", 1000, null, e.cause?.message ?: ""),
                            null as SearchResultEntity?,
                            false
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return@run ApiResponse(
                            ErrorResponse(
                                "", response.status.value),
                            null as SearchResultEntity?,
                            false
                        )
                    }
                } catch (e2: ApiException) {
                    // An ApiException ends the call on its first occurrence, carrying the
                    // exception's own error fields.
                    if (--retries < 0) {
                        return@run ApiResponse(
                            ErrorResponse(
                                "", ErrorCodes.statusCode(e2), e2.errorCode, e2.errorMessage, e2.errorDetails),
                            null as SearchResultEntity?,
                            false
                        )
                    }
                } catch (e: ResponseTransformException) {
                    // A missing transformation is reported as success with a null entity.
                    if (--retries < 0) {
                        return@run ApiResponse(null, null, true as Boolean)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e3: Exception) {
                    apiClient.getStorage().logError(
                        e3,
                        StringFormat.format2("GET '", url, "' FAILED: '", e3.message, "'")
                    )
                    // The decrement makes the loop condition false, handing control to the
                    // fallback response.
                    --retries
                }
            }
            // The fallback uses the last received status if one exists, otherwise an empty
            // description and 0.
            ApiResponse(
                ErrorResponse(
                    response?.status?.description ?: "", response?.status?.value ?: 0),
                null as SearchResultEntity?,
                false
            )
        }
        if (!result.success) {
            // The failure description names getProductsList(), so logged errors tell the two
            // requests apart.
            result.error?.requestDescription = "The request getProductsList() failed"
        }
        return result
    }
}
