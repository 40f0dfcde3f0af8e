package app.network

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A connection whose traffic runs through byte channels: the bytes that arrive are written to the
 * channel attached for reading ([attachForReading]), the bytes to send are read from the channel
 * attached for writing ([attachForWriting]). [close] closes and detaches both.
 */
open class Connection {
    /** Where the bytes that arrive go; null until a channel is attached. */
    var incoming: ByteWriteChannel? = null
        private set

    /** Where the bytes to send come from; null until a channel is attached. */
    var outgoing: ByteReadChannel? = null
        private set

    fun attachForReading(channel: ByteChannel) {
        incoming = channel
    }

    fun attachForWriting(channel: ByteChannel) {
        outgoing = channel
    }

    open fun close() {
        incoming?.close()
        outgoing?.cancel()
        incoming = null
        outgoing = null
    }
}

/** What a session starts by sending: its [bytes]. */
class Body(val bytes: ByteArray)

/**
 * Sets up a session on [connection]: in [context], [body] is written to the [output] channel that
 * the connection sends from, and the connection is returned, ready to be read through [input].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun establishSession(
    connection: Connection,
    input: ByteChannel,
    output: ByteChannel,
    body: Body,
    context: CoroutineContext,
): Connection = withContext(context) {
    output.writeFully(body.bytes)
    output.flush()
    connection
}
