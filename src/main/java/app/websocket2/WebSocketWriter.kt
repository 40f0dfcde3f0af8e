/*
 * Writes masked WebSocket control frames into an okio sink. writeControlFrame checks the closed
 * flag and the 125-byte limit, writes two header bytes and a fresh random mask key, then XORs the
 * payload in place in the sink buffer through a cursor before flushing. The mask key and cursor
 * are fields reused by every call, so calls must not overlap.
 */
package app.websocket2

import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

 class WebSocketWriter(
    val sink: BufferedSink,
    val random: Random,
    isClient: Boolean,
    noContextTakeover: Boolean,
    memberAllowWindowBits: Long
) : Closeable {
     val sinkBuffer: Buffer = sink.buffer

     val maskCursor = Buffer.UnsafeCursor()
     val maskKey = ByteArray(4)

    override fun close() { }
    @Throws(IOException::class)
    fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) throw IOException("closed")

        val length = payload.size
        if (length > 125) {
            throw IllegalArgumentException("Payload size must be less than or equal to 125")
        }
        // 0x80 sets the final-frame bit; opcode 0x9 becomes 0x89.
        sinkBuffer.writeByte(opcode or 0x80)
        // Here 0x80 is the mask bit; a 5-byte payload gives 0x85.
        sinkBuffer.writeByte(length or 0x80)


            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)
            if (length > 0) {
                val payloadStart = sinkBuffer.size
                sinkBuffer.write(payload)
                // attach the cursor to the sink buffer for in-place writing
                sinkBuffer.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(payloadStart)

                // XOR the payload with the mask key, segment by segment
                var offset = 0
                val maskSize = maskKey.size
                do {
                    val data = maskCursor.data
                    var i = maskCursor.start
                    val segmentEnd = maskCursor.end
                    if (data != null) {
                        while (i < segmentEnd) {
                            // The key index cycles 0..3 and carries across segments, so payload
                            // index 5 uses maskKey[1].
                            val maskOffset = offset % maskSize
                            data[i] = (data[i].toInt() xor maskKey[maskOffset].toInt()).toByte()
                            i++
                            offset = maskOffset + 1
                        }
                    }
                    check(maskCursor.offset != maskCursor.buffer!!.size) { "no more bytes" }
                    val position = maskCursor.offset
                } while (maskCursor.seek(if (position == -1L) 0L else position + (maskCursor.end - maskCursor.start)) != -1)
                // Closing detaches the cursor so the next frame can attach it again.
                maskCursor.close()
            }

        sink.flush()
    }

     var closed = false


}
