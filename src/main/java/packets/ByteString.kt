package packets

import chunks.ChunkCursor
import java.io.Closeable
import java.nio.ByteBuffer

/** A source of bytes read chunk by chunk. */
interface ByteStringSource {
    /** How many bytes are left to read. */
    fun remaining(): Long

    /** The chunk being read; null once every byte is read. */
    fun currentChunk(): ChunkCursor?

    /** Moves past [chunk] once it is read: the next chunk with unread bytes, or null at the end. */
    fun nextChunk(chunk: ChunkCursor): ChunkCursor?
}

/** Bytes held in chunks, read once from the first to the last. */
class ByteString(private val chunks: List<ChunkCursor>) : ByteStringSource {
    constructor(bytes: ByteArray) : this(listOf(ChunkCursor.of(bytes)))

    private var index = 0

    override fun remaining(): Long =
        chunks.drop(index).sumOf { (it.writePosition - it.readPosition).toLong() }

    override fun currentChunk(): ChunkCursor? {
        while (index < chunks.size && chunks[index].readPosition == chunks[index].writePosition) index++
        return chunks.getOrNull(index)
    }

    override fun nextChunk(chunk: ChunkCursor): ChunkCursor? {
        val at = chunks.indexOf(chunk)
        if (at >= index) index = at + 1
        return currentChunk()
    }

    /** The unread bytes, all read by this call. */
    fun readBytes(): ByteArray {
        val out = ByteArray(remaining().toInt())
        var offset = 0
        while (true) {
            val chunk = currentChunk() ?: break
            val count = chunk.writePosition - chunk.readPosition
            val view = chunk.memory.duplicate()
            view.position(chunk.readPosition)
            view.get(out, offset, count)
            offset += count
            chunk.discardTo(count)
        }
        return out
    }
}

/** Bytes written chunk by chunk, then [build] into a [ByteString]. */
class ByteStringBuilder(private val chunkSize: Int = 4096) : Closeable {
    private val chunks = ArrayList<ChunkCursor>()
    private var closed = false

    /** The last chunk if it has room for [minSize] more bytes, else a new one that has. */
    fun writableChunk(minSize: Int): ChunkCursor {
        check(!closed) { "The builder is closed" }
        val tail = chunks.lastOrNull()
        if (tail != null && tail.limit - tail.writePosition >= minSize) return tail
        val chunk = ChunkCursor(ByteBuffer.allocate(maxOf(chunkSize, minSize)))
        chunks.add(chunk)
        return chunk
    }

    /** How many bytes are written so far. */
    var size: Int = 0
        private set

    /** Takes in the bytes written into the chunks. */
    fun afterWrite() {
        size = chunks.sumOf { it.writePosition - it.readPosition }
    }

    /** The bytes written, as one [ByteString]; the builder is closed. */
    fun build(): ByteString {
        afterWrite()
        val out = ByteArray(size)
        var offset = 0
        for (chunk in chunks) {
            val count = chunk.writePosition - chunk.readPosition
            val view = chunk.memory.duplicate()
            view.position(chunk.readPosition)
            view.get(out, offset, count)
            offset += count
        }
        close()
        return ByteString(out)
    }

    /** Drops the bytes written. */
    override fun close() {
        chunks.clear()
        size = 0
        closed = true
    }
}
