/*
 * Carries a raw byte payload: received body bytes are kept by reference, and writeBody copies the
 * whole non-null blob.
 */
package app.protocol

class BlobMessage(messageKind: MessageType, var blob: ByteArray?): Message(messageKind) {

    override fun readBody(stream: ByteArray) {
        blob = stream
    }

    override fun kind(): DataType = DataType.Blob

    override fun writeBody(offset: Int, buffer: ByteArray) {
        val source = blob!!
        source.copyInto(buffer, offset, 0, source.size)
    }
}
