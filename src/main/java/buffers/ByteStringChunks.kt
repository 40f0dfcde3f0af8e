package buffers

import app.device.ByteString
import java.nio.ByteBuffer

/**
 * A run of bytes taken from the front of a [ByteString] for a read: [buffer] holds them, from
 * [readPosition] up to [writePosition].
 */
class ByteStringChunk(val buffer: ByteBuffer, var readPosition: Int, val writePosition: Int) {
    /** Marks [count] bytes as read. */
    fun discard(count: Int) {
        readPosition = minOf(readPosition + count, writePosition)
    }
}

/**
 * The front of [packet] as one chunk holding at least [minSize] bytes (the segment being read,
 * joined with as many of the following ones as it takes), or null when fewer are left.
 */
fun prepareChunk(packet: ByteString, minSize: Int): ByteStringChunk? {
    if (packet.remaining < minSize) return null
    val head = packet.limit - packet.position
    if (head >= minSize) return ByteStringChunk(packet.buffer, packet.position, packet.limit)
    val parts = ArrayList<ByteBuffer>()
    var size = head
    while (size < minSize) {
        val next = packet.takeFollowing() ?: break
        parts += next
        size += next.remaining()
    }
    val joined = ByteBuffer.allocate(size)
    for (i in packet.position until packet.limit) joined.put(packet.buffer.get(i))
    for (part in parts) joined.put(part.duplicate())
    return ByteStringChunk(joined, 0, size)
}

/** Hands [chunk] back to [packet]: the bytes of it that were not read are read next. */
fun releaseChunk(packet: ByteString, chunk: ByteStringChunk) {
    packet.setHead(chunk.buffer, chunk.readPosition, chunk.writePosition)
}
