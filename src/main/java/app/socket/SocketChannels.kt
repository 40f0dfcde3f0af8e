package app.socket

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

/**
 * Writes [length] bytes of [src] from [offset] to the channel, as the socket's writer calls it;
 * the channel takes them all, so the count written is [length].
 */
internal suspend fun ByteWriteChannel.writeAvailable(src: ByteArray, offset: Int, length: Int): Int {
    writeFully(src, offset, offset + length)
    return length
}
