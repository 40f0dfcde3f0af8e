package app.device

import java.nio.ByteBuffer

/**
 * A packet of bytes read from the front, held as a list of segments. [buffer] is the segment being
 * read, [position] the next byte to read in it and [limit] the end of its bytes; the segments after
 * it follow in order (see buffers.prepareChunk for reads that cross segments).
 */
class ByteString(segments: List<ByteArray>) {
    constructor(bytes: ByteArray) : this(listOf(bytes))

    private val following = ArrayDeque<ByteBuffer>()

    /** The segment being read. */
    var buffer: ByteBuffer = ByteBuffer.allocate(0)
        private set

    /** The next byte to read in [buffer]. */
    var position: Int = 0

    /** The end of the bytes in [buffer]. */
    var limit: Int = 0
        private set

    init {
        segments.forEach { following.addLast(ByteBuffer.wrap(it)) }
        nextSegment()
    }

    /** The bytes left: the rest of [buffer] and every segment after it. */
    val remaining: Long
        get() = (limit - position).toLong() + following.sumOf { it.remaining().toLong() }

    /** Makes [segment] (its bytes from [start] to [end]) the segment being read, ahead of the others. */
    fun setHead(segment: ByteBuffer, start: Int, end: Int) {
        buffer = segment
        position = start
        limit = end
        if (position >= limit) nextSegment()
    }

    /** Takes the segment after the one being read out of the packet, or null at its end. */
    fun takeFollowing(): ByteBuffer? = following.removeFirstOrNull()

    private fun nextSegment() {
        while (position >= limit) {
            val next = following.removeFirstOrNull() ?: return
            buffer = next
            position = next.position()
            limit = next.limit()
        }
    }
}
