// Stand-in, not app code: ktor-io 2's chunk buffer API (io.ktor.utils.io.core.Buffer, ChunkBuffer,
// io.ktor.utils.io.bits.Memory and Memory.copyTo), which ktor 3 on the classpath no longer has. Only
// the members the project's buffer helpers use, over a java.nio.ByteBuffer, with ktor 2's meaning:
// bytes between readPosition and writePosition are unread; writing stops at limit (<= capacity).
package ktorbuffer

import java.nio.ByteBuffer

/** A block of bytes ([buffer]) that buffers read and write by absolute offset. */
class Memory(val buffer: ByteBuffer) {
    val size32: Int get() = buffer.limit()
}

/** Copies [length] bytes from [offset] of this memory to [destinationOffset] of [destination]. */
fun Memory.copyTo(destination: Memory, offset: Int, length: Int, destinationOffset: Int) {
    require(offset >= 0 && length >= 0 && offset + length <= size32) { "source range out of bounds" }
    require(destinationOffset >= 0 && destinationOffset + length <= destination.size32) { "destination range out of bounds" }
    val from = buffer.duplicate()
    from.limit(offset + length)
    from.position(offset)
    val to = destination.buffer.duplicate()
    to.position(destinationOffset)
    to.put(from)
}

/** A buffer over [memory]: unread bytes from [readPosition] to [writePosition], room up to [limit]. */
open class Buffer(val memory: Memory) {
    var readPosition: Int = 0
        private set
    var writePosition: Int = 0
        private set

    /** The end of the writable area; at most [capacity]. */
    var limit: Int = memory.size32
        set(value) {
            require(value in writePosition..capacity) { "limit $value out of range" }
            field = value
        }

    val capacity: Int get() = memory.size32
    val readRemaining: Int get() = writePosition - readPosition
    val writeRemaining: Int get() = limit - writePosition

    /** Drops [count] unread bytes; fails when fewer are unread. */
    fun discardExact(count: Int) {
        require(count in 0..readRemaining) { "Unable to discard $count bytes: only $readRemaining available" }
        readPosition += count
    }

    /** Marks [count] bytes after [writePosition] as written; fails when they pass [limit]. */
    fun commitWritten(count: Int) {
        require(count in 0..writeRemaining) { "Unable to commit $count bytes: only $writeRemaining free" }
        writePosition += count
    }
}

/** A buffer that is one chunk of a chain (ktor 2's pooled chunk); here a plain [Buffer]. */
open class ChunkBuffer(memory: Memory) : Buffer(memory)
