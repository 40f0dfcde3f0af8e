package app.screens2

import java.nio.ByteBuffer

/** Views of byte buffers. */
object ByteBufferUtil {
    /** The [length] bytes of [memory] from [start], as a buffer of their own (position 0, limit [length]). */
    fun slice(memory: ByteBuffer, start: Int, length: Int): ByteBuffer {
        val view = memory.duplicate()
        view.position(start)
        view.limit(start + length)
        return view.slice()
    }
}
