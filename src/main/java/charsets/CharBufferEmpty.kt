package charsets

import chunks.ChunkCursor
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CharsetEncoder
import java.nio.charset.CoderResult

/** Encoding characters into chunks, and the failures of a charset coder. */
object CharBufferEmpty {
    /** No bytes: the input of a decoder's last pass. */
    val emptyBytes: ByteBuffer = ByteBuffer.allocate(0)

    private val emptyChars: CharBuffer = CharBuffer.allocate(0)

    /** Throws the coding failure [result] reports (malformed or unmappable input). */
    fun throwError(result: CoderResult): Nothing {
        result.throwException()
        throw CharacterCodingException()
    }

    private fun room(chunk: ChunkCursor): ByteBuffer {
        val out = chunk.memory.duplicate()
        out.limit(chunk.limit)
        out.position(chunk.writePosition)
        return out
    }

    /** Encodes the characters of [text] from [fromIndex] to [toIndex] into the room of [chunk]; how many characters went in. */
    fun encode(encoder: CharsetEncoder, text: CharSequence, fromIndex: Int, toIndex: Int, chunk: ChunkCursor): Int {
        val input = CharBuffer.wrap(text, fromIndex, toIndex)
        val before = input.remaining()
        val out = room(chunk)
        val result = encoder.encode(input, out, false)
        if (result.isMalformed || result.isUnmappable) throwError(result)
        chunk.writePosition = out.position()
        return before - input.remaining()
    }

    /** Writes the encoder's last bytes into [chunk]; false while they need more room. */
    fun encodeComplete(encoder: CharsetEncoder, chunk: ChunkCursor): Boolean {
        val out = room(chunk)
        var result = encoder.encode(emptyChars, out, true)
        if (result.isMalformed || result.isUnmappable) throwError(result)
        if (result.isUnderflow) result = encoder.flush(out)
        chunk.writePosition = out.position()
        return result.isUnderflow
    }
}
