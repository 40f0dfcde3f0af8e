/*
 * Handles one incoming frame. It strips a 4-byte prefix when the first byte is 0x01, decompresses
 * the bytes through the connector's reserved member, and passes non-empty text to
 * webSocketClient.update with true.
 */
package app.socket2

import app.wrapper2.ServiceWrapper
import okio.ByteString

class ReceiveFrameCoroutine(
    private val client: ServiceWrapper,
    private val frame: ByteString
) {

    suspend fun receive() {
        // A leading 0x01 byte marks a frame whose first 4 bytes are skipped
        val array = frame
            .toByteArray()
            .let { array -> if (array[0] == 0x01.toByte()) array.drop(4).toByteArray() else array }
        // Throws ClassCastException if the wrapper's delegate is not a SocketConnector.
        val connector = client.delegate as SocketConnector
        val message = connector.reserved.decompress(array)

        if (message.isNotEmpty()) {
            // Does nothing when webSocketClient is null.
            connector.webSocketClient?.update(message, true)
        }
    }
}
