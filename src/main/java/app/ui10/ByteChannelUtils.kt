package app.ui10

import java.io.Serializable

import content.BodyContent
import http.DefaultBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.utils.io.*
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.io.readByteArray

/**
 * Copies the content of this channel into both [first] and [parent]; both are closed once copying ends.
 */
@OptIn(DelicateCoroutinesApi::class)
fun ByteReadChannel.copyToAsync(
    first: ByteWriteChannel,
    parent: ByteWriteChannel
) {
    // Reads the whole source before writing, so neither target receives bytes until the source
    // closes, and all content is buffered in memory.
    GlobalScope.launch(Dispatchers.IO) {
        val bytes = readRemaining().readByteArray()
        first.writeFully(bytes)
        parent.writeFully(bytes)
    }.invokeOnCompletion { cause ->
        first.close(cause)
        parent.close(cause)
    }
}


/**
 * Sets this builder's content to a [BodyContent] wrapping a new [DefaultBody].
 */
fun HttpRequestBuilder.setDefaultContent() {
    setBody(BodyContent(DefaultBody()))
}

/**
 * Suspends until the channel is closed, then returns all the remaining bytes.
 */
suspend fun ByteReadChannel.readSerializedBody(): Serializable =
    readRemaining().readByteArray()
