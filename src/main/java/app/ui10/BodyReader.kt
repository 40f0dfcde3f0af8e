package app.ui10

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray

/** Reads the body of an HTTP response as text (error bodies the clients decode). */
object BodyReader {
    /** The whole remaining content of [channel] as UTF-8 text, or null when the body is empty. */
    suspend fun readText(channel: ByteReadChannel): String? {
        val bytes = channel.toByteArray()
        return if (bytes.isEmpty()) null else bytes.decodeToString()
    }
}
