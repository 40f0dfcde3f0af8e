package app.ui10

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.io.InputStream

/** Copies the whole stream into [channel] (8 KiB at a time) and gives the number of bytes copied. */
suspend fun InputStream.copyTo(channel: ByteWriteChannel): Long {
    val buffer = ByteArray(8 * 1024)
    var total = 0L
    while (true) {
        val read = read(buffer)
        if (read < 0) break
        channel.writeFully(buffer, 0, read)
        total += read
    }
    return total
}
