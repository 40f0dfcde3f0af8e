/*
 * A message with no payload: reading and writing the body do nothing, so only the 24-byte header
 * is sent.
 */
package app.protocol

class HeaderOnlyMessage: Message {
    constructor(messageKind: MessageType):super(messageKind)

    constructor(
        header: Header,
        stream: ByteArray?)
            :super(header, stream)

    override fun readBody(stream: ByteArray) {}
    override fun kind(): DataType = DataType.HeaderOnly
    override fun writeBody(offset: Int, buffer: ByteArray) {}
}
