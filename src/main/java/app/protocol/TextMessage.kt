/*
 * A message whose payload is a string. setText keeps payloadLength equal to the UTF-8 byte count,
 * which serialize uses to size the buffer.
 */
package app.protocol

import app.ui11.ByteCodec

class TextMessage:Message{
    var text:StringBuilder? = null

    constructor(messageKind: MessageType, text: String?):super(messageKind) {
        if (text != null)
            setText(text)
    }

    constructor(
        header: Header,
        stream: ByteArray?)
    :super(header, stream)

    override fun readBody(stream: ByteArray) {
        if(text == null)
            text = StringBuilder()
        ByteCodec.appendBytesAsString(stream, 0, text!!, false)
    }

    override fun kind(): DataType = DataType.Text

    override fun writeBody(offset: Int, buffer: ByteArray) {
        ByteCodec.writeString(buffer, offset, text?.toString() ?: "",false)
    }

    fun setText(text: String) {
        this.text = StringBuilder(text)
        // The length counts bytes, not chars: "é" is one char but adds 2.
        setPayloadLength(text.toByteArray(Charsets.UTF_8).size)
    }

    override fun toString(): String {
        return super.toString() + "\nMessage: $text"
    }

}
