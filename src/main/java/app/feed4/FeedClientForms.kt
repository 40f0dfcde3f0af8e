package app.feed4

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.connectivity2.GzipDecoder
import app.connectivity2.TrackingDispatcher
import app.serialization.JsonCodec
import kotlinx.serialization.decodeFromString

// The forms in which the feed client (FeedRepository) builds its replies and reads its API
// client, over the classes that hold them under other names.

/** The analytics dispatcher of the API client ([AuthApiClient.trackingDispatcher]). */
internal val AuthApiClient.analytics: TrackingDispatcher get() = trackingDispatcher

/** The gzip decoder of the API client ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.decompressor: GzipDecoder get() = gzipDecoder

/** Decodes [text] as a [T] with the codec's Json. */
internal inline fun <reified T> JsonCodec.decodeFromString(text: String): T = json.decodeFromString<T>(text)

/**
 * The link the failed call redirects to. The exception keeps none (its fields are the status, the
 * code, the message and the error string), so there is never one.
 */
internal val ApiException.redirectUrl: String? get() = null

/** A successful reply carrying [dto] (null for a reply without a body). */
internal fun <T> ApiResponse(dto: T?): ApiResponse<T> = ApiResponse(errorResponse = null, data = dto, success = true)

/**
 * An error reply as the feed client builds it: [title] (the HTTP status text, or empty) stands as
 * the message when no [message] is given; [details] is the error's detail. ErrorResponse keeps no
 * link, so [redirectLink] is not kept.
 */
internal fun ErrorResponse(
    title: String,
    code: Int?,
    details: String? = null,
    message: String? = null,
    @Suppress("UNUSED_PARAMETER") redirectLink: String? = null,
): ErrorResponse = ErrorResponse(message = message ?: title, code = code, detail = details)
