/*
 * Sends HTTP requests to a device endpoint and hands every result back as an ApiResponse rather
 * than throwing. The only exception let out is coroutine cancellation. Each method takes the same
 * path: format an EndpointPaths entry, join it to the caller's base URL with HashUtils.buildUrl,
 * build a request, run it through the client from requestHelper, log the outcome, then convert the
 * body to the wanted type. POST calls add headers from HeadersConfigurer and a JSON content type;
 * GET calls add neither. Failures map to fixed codes: 20001 when no body transformation exists,
 * 20002 for a 204 reply, 20003 when reading or casting the body fails, and 20004 for other client
 * errors.
 */
package app.network

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.ui10.logDebug
import app.ui10.logToConsole
import app.niu.EcpDeltaUARResponse
import app.niu.EcpUARRequestBody
import app.routes.EndpointPaths
import app.setup.provisioning.ProvisioningUiFactory2 as ProvisioningUiFactory
import app.animation2.HashUtils
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.request.headers
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.http.content.OutgoingContent
import provisioning.ecp.ECPCloseResponse
import provisioning.ecp.ECPConnectResponse
import provisioning.ecp.ECPGetInfoProv2
import provisioning.ecp.ECPWiFiNetworksList
import provisioning.ecp.EcpConnectBody
import provisioning.ecp.EcpConnectParams
import provisioning.ecp.EcpConnectRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * ExperimentalStdlibApi and Ktor's InternalAPI are opted into for the whole class, so every method
 * can build typeOf-based TypeInfo values and assign body and bodyType on HttpRequestBuilder
 * directly.
 */
@OptIn(ExperimentalStdlibApi::class, io.ktor.utils.io.InternalAPI::class)
class EcpRequestClient {
    /**
     * Shared by all methods and the class's only state; each call fetches a client and a logger
     * from it afresh instead of caching them, so whatever it returns at call time is used.
     */
    val requestHelper = ProvisioningUiFactory(2)

    /**
     * Sends a POST with JSON headers and no body to the CLOSE path and decodes the reply as
     * ECPCloseResponse; on success isSuccess is true, error is null and data holds the decoded
     * object.
     */
    suspend fun close(baseUrl: String): ApiResponse<ECPCloseResponse> {
        val path = "${EndpointPaths.format(FeedItem.CLOSE)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        // The same url string is reused in every log line, so the logs show exactly the address
        // requested.
        val url = HashUtils.buildUrl(baseUrl, path)

        // Declared outside the try so the catch blocks can pass it to NetworkUtils.formatError; it
        // stays null when the failure happens before execute returns.
        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                // Headers and the JSON content type are set even though close attaches no body.
                headers(HeadersConfigurer)
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }
            // The statement pairs the built request with the client; any exception thrown by
            // execute skips the inner try and is handled by the outer catch blocks.
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            // Logged as soon as a reply arrives, whatever its status, so a SUCCESS line can still
            // be followed by a NoContent or Wrong JSON result.
            logToConsole(provider, "POST '" + url + "' SUCCESS")
            // Failures while reading the body are reported as JSON errors
            try {
                // 204 is the only status checked; this return leaves the whole method with code
                // 20002, and every other status that execute returns goes on to body conversion.
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                // Conversion runs on response.call, which applies the client's response pipeline
                // to turn the received body into the requested type.
                val converter = response.call
                val baseType = typeOf<ECPCloseResponse>()
                // TypeInfo pairs the class with its full KType, so the conversion sees the exact
                // target type.
                val typeInfo = TypeInfo(ECPCloseResponse::class, baseType)
                // bodyNullable may yield null; casting null to the non-null ECPCloseResponse
                // throws, and the generic catch below reports that as Wrong JSON with code 20003.
                val converted = converter.bodyNullable(typeInfo) as ECPCloseResponse
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                // Rethrown so the outer handler reports it as NoTransformationFound with code
                // 20001; without this the generic Exception clause below would catch it and report
                // 20003.
                throw e
            } catch (e: CancellationException) {
                // CancellationException is an Exception subtype, so it must be rethrown ahead of
                // the generic clause, or a cancelled coroutine would return a failure result
                // instead of stopping.
                throw e
            } catch (e: Exception) {
                // Every body-reading failure that is not rethrown ends here with code 20003 and
                // the Wrong JSON prefix, whatever its actual cause.
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: ApiException) {
            // Only the POST methods have this clause; an ApiException raised while building or
            // executing the request becomes code 20004 with the exception's toString text.
            ApiResponse(error = ErrorResponse(message = "WebClientException: " + e.toString(), code = 20004), data = null, isSuccess = false)
        } catch (e: NoTransformationFoundException) {
            // Reached when the inner block rethrows or when the client raises this while sending;
            // if e.message is null, the message reads "NoTransformationFound: null".
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only this generic path writes a FAILED log line; the ApiException,
            // NoTransformationFound, NoContent and Wrong JSON paths return without logging.
            logDebug(provider, "!!! POST '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Sends a GET to the same CLOSE path that close posts to and returns the reply body as a
     * String, with no headers or content type set.
     */
    suspend fun getString(baseUrl: String): ApiResponse<String> {
        val path = "${EndpointPaths.format(FeedItem.CLOSE)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<String>()
                val typeInfo = TypeInfo(String::class, baseType)
                // Converting to String returns the reply text without decoding; only a null body
                // fails the cast, which yields code 20003.
                val converted = converter.bodyNullable(typeInfo) as String
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This GET method has no ApiException clause, so every other Exception from building
            // or executing the request ends here, is logged as FAILED and is returned with code
            // 20004.
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Posts the optional EcpConnectBody as JSON to the CONNECT path and decodes the reply as
     * ECPConnectResponse. It passes an empty string where connectWithParams passes its query.
     */
    suspend fun connect(baseUrl: String, body: EcpConnectBody?): ApiResponse<ECPConnectResponse> {
        val path = "${EndpointPaths.format(FeedItem.CONNECT, "")}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                headers(HeadersConfigurer)
                contentType(ContentType.Application.Json)
                // With a null body neither body nor bodyType is set, yet the request still goes
                // out as a POST with the JSON content type and headers.
                if (body != null) {
                    this.body = body
                    val bodyKType = typeOf<EcpConnectBody>()
                    // The body type is declared as EcpConnectBody, the class of the object sent,
                    // so serialization follows the EcpConnectBody type.
                    bodyType = TypeInfo(EcpConnectBody::class, bodyKType)
                }
                method = HttpMethod.Post
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "POST '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<ECPConnectResponse>()
                val typeInfo = TypeInfo(ECPConnectResponse::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as ECPConnectResponse
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: ApiException) {
            ApiResponse(error = ErrorResponse(message = "WebClientException: " + e.toString(), code = 20004), data = null, isSuccess = false)
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! POST '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Sends the connection settings as URL query parameters in a GET to the CONNECT path instead
     * of as a JSON body, and returns the reply text without decoding it.
     */
    suspend fun connectWithParams(baseUrl: String, params: EcpConnectParams): ApiResponse<String> {
        // The network name and password are URL-encoded; the other values are joined as they are.
        // For example as0 = "net", ap0 = "pw", at0 = 1, am0 = 2 and ar0 = 3 give
        // "?as0=net&ap0=pw&at0=1&am0=2&ar0=3". A name or password containing '&' or '=' is
        // percent-encoded and keeps the parameters intact.
        val query = "?as0=" + params.as0.toString().encodeURLParameter() + "&ap0=" + params.ap0.toString().encodeURLParameter() + "&at0=" + params.at0 + "&am0=" + params.am0 + "&ar0=" + params.ar0
        // The query, with its leading '?', goes to EndpointPaths.format as the second argument,
        // the slot that connect fills with an empty string.
        val path = "${EndpointPaths.format(FeedItem.CONNECT, query)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                // Unlike connect, no HeadersConfigurer headers or content type are added, as the
                // request carries no body.
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<String>()
                val typeInfo = TypeInfo(String::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as String
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * GETs the GET_INFO path and decodes the reply as ECPGetInfoProv2; getInfoRaw requests the
     * same path and returns the text instead.
     */
    suspend fun getInfo(baseUrl: String): ApiResponse<ECPGetInfoProv2> {
        val path = "${EndpointPaths.format(FeedItem.GET_INFO)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<ECPGetInfoProv2>()
                val typeInfo = TypeInfo(ECPGetInfoProv2::class, baseType)
                // A reply whose JSON has the wrong shape for ECPGetInfoProv2 makes the conversion
                // throw; the generic clause below catches that and returns code 20003 with the
                // Wrong JSON prefix.
                val converted = converter.bodyNullable(typeInfo) as ECPGetInfoProv2
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Decodes like getInfo but requests the GET_INFO_ON_CHANGE path, so callers get the same
     * ECPGetInfoProv2 type from either endpoint.
     */
    suspend fun getInfoOnChange(baseUrl: String): ApiResponse<ECPGetInfoProv2> {
        val path = "${EndpointPaths.format(FeedItem.GET_INFO_ON_CHANGE)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            // A time-out or dropped connection here leaves response null and is returned through
            // the generic clause with code 20004.
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<ECPGetInfoProv2>()
                val typeInfo = TypeInfo(ECPGetInfoProv2::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as ECPGetInfoProv2
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Returns the GET_INFO reply as undecoded text; a 204 reply still gives code 20002 and null
     * data rather than an empty string.
     */
    suspend fun getInfoRaw(baseUrl: String): ApiResponse<String> {
        val path = "${EndpointPaths.format(FeedItem.GET_INFO)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<String>()
                val typeInfo = TypeInfo(String::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as String
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * GETs the WIFI_SCAN path and returns the reply text; listWifiNetworks requests the same path
     * and decodes the reply into ECPWiFiNetworksList.
     */
    suspend fun scanWifi(baseUrl: String): ApiResponse<String> {
        val path = "${EndpointPaths.format(FeedItem.WIFI_SCAN)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<String>()
                val typeInfo = TypeInfo(String::class, baseType)
                // An empty reply with a status other than 204 comes back as an empty string with
                // isSuccess true, because only a null body fails the cast.
                val converted = converter.bodyNullable(typeInfo) as String
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Posts the optional EcpUARRequestBody to the UAR path and decodes the reply as
     * EcpDeltaUARResponse, mapping failures to the same codes as the other POST methods,
     * ApiException included.
     */
    suspend fun sendUar(baseUrl: String, body: EcpUARRequestBody?): ApiResponse<EcpDeltaUARResponse> {
        val path = "${EndpointPaths.format(FeedItem.UAR)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                headers(HeadersConfigurer)
                contentType(ContentType.Application.Json)
                // A null body leaves both body and bodyType untouched, so the POST goes out with
                // only the headers and the content type.
                if (body != null) {
                    // An OutgoingContent must take the branch without a typed body, so the serializer
                    // does not treat it as an EcpUARRequestBody.
                    if (body !is OutgoingContent) {
                        this.body = body
                        val bodyKType = typeOf<EcpUARRequestBody>()
                        bodyType = TypeInfo(EcpUARRequestBody::class, bodyKType)
                    } else {
                        // Ready-made content is sent as is, without a body type
                        this.body = body
                        bodyType = null
                    }
                }
                method = HttpMethod.Post
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "POST '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<EcpDeltaUARResponse>()
                val typeInfo = TypeInfo(EcpDeltaUARResponse::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as EcpDeltaUARResponse
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: ApiException) {
            ApiResponse(error = ErrorResponse(message = "WebClientException: " + e.toString(), code = 20004), data = null, isSuccess = false)
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! POST '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }

    /**
     * Decoded counterpart of scanWifi on the same WIFI_SCAN path; a reply that is not a valid
     * network list gives code 20003 instead of an exception.
     */
    suspend fun listWifiNetworks(baseUrl: String): ApiResponse<ECPWiFiNetworksList> {
        val path = "${EndpointPaths.format(FeedItem.WIFI_SCAN)}"
        val engine = requestHelper.client()
        val provider = requestHelper.logger()
        val url = HashUtils.buildUrl(baseUrl, path)

        var response: HttpResponse? = null
        return try {
            val requestBuilder = HttpRequestBuilder().apply {
                this.url(url)
                method = HttpMethod.Get
            }
            val call = HttpStatement(requestBuilder, engine)
            response = call.execute()
            logToConsole(provider, "GET '" + url + "' SUCCESS")
            try {
                if (response.status == HttpStatusCode.NoContent) {
                    return ApiResponse(error = ErrorResponse(message = "NoContent: " + response.status.toString(), code = 20002), data = null, isSuccess = false)
                }
                val converter = response.call
                val baseType = typeOf<ECPWiFiNetworksList>()
                val typeInfo = TypeInfo(ECPWiFiNetworksList::class, baseType)
                val converted = converter.bodyNullable(typeInfo) as ECPWiFiNetworksList
                ApiResponse(error = null, data = converted, isSuccess = true)
            } catch (e: NoTransformationFoundException) {
                throw e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse(error = ErrorResponse(message = "Wrong JSON: " + NetworkUtils.formatError(response, e), code = 20003), data = null, isSuccess = false)
            }
        } catch (e: NoTransformationFoundException) {
            ApiResponse(error = ErrorResponse(message = "NoTransformationFound: " + e.message, code = 20001), data = null, isSuccess = false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logDebug(provider, "!!! GET '" + url + "' FAILED: '" + e.message + "'")
            ApiResponse(error = ErrorResponse(message = "HTTPClient: " + NetworkUtils.formatError(response, e), code = 20004), data = null, isSuccess = false)
        }
    }
}
