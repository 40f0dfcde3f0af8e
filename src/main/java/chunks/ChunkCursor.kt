package chunks

import packets.ByteString
import packets.ByteStringBuilder
import packets.ByteStringSource
import java.nio.ByteBuffer

/**
 * One chunk of bytes over [memory]: the bytes from [readPosition] up to [writePosition] are written
 * and not yet read; a writer may fill it up to [limit] (at most [capacity]).
 */
class ChunkCursor(val memory: ByteBuffer) {
    var readPosition: Int = 0
    var writePosition: Int = 0
    var limit: Int = memory.capacity()
    val capacity: Int get() = memory.capacity()

    /** Marks the next [count] bytes as read. */
    fun discardTo(count: Int) {
        require(count in 0..(writePosition - readPosition)) { "Unable to discard $count bytes" }
        readPosition += count
    }

    companion object {
        /** A chunk holding [bytes], all of them unread. */
        fun of(bytes: ByteArray): ChunkCursor = ChunkCursor(ByteBuffer.wrap(bytes)).also { it.writePosition = bytes.size }
    }
}

/** Reading and writing a chunked byte source ([ByteString]) or builder ([ByteStringBuilder]) chunk by chunk. */
object ChunkOps {
    /** The chunk to read next if it holds at least [minSize] unread bytes; null when fewer are left. */
    fun prepareRead(input: ByteStringSource, minSize: Int): ChunkCursor? {
        val chunk = input.currentChunk() ?: return null
        return if (chunk.writePosition - chunk.readPosition >= minSize) chunk else null
    }

    /** Leaves [current] (read up) and gives the next chunk with unread bytes; null at the end. */
    fun prepareNextRead(input: ByteStringSource, current: ChunkCursor): ChunkCursor? = input.nextChunk(current)

    /** Ends the read of [current]: the bytes read stay consumed, the others stay to read. */
    fun completeRead(input: ByteStringSource, current: ChunkCursor) {
        if (current.readPosition == current.writePosition) input.nextChunk(current)
    }

    /** A chunk of [destination] with room for at least [minSize] bytes, after the bytes written into [current]. */
    fun prepareWrite(destination: ByteStringBuilder, minSize: Int, current: ChunkCursor?): ChunkCursor =
        destination.writableChunk(minSize)
}
