package app.connectivity2

import app.auth.network.AuthApiClient
import app.serialization.JsonCodec
import kotlinx.serialization.decodeFromString

// The client's members under the names the health check fetcher gives them.

/** The decoder that turns an encoded body into text ([AuthApiClient.gzipDecoder]). */
internal val AuthApiClient.handler: GzipDecoder get() = gzipDecoder

/** Decodes [string] as a [T] with the codec's Json. */
internal inline fun <reified T> JsonCodec.decodeFromString(string: String): T = json.decodeFromString(string)
