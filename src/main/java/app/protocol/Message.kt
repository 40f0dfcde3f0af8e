/*
 * Base of every message type: it pairs a Header with a body whose encoding each subclass supplies
 * through readBody, writeBody and kind. Receiving messages are built from a parsed header and the
 * body bytes. Sending messages start with a fresh header whose major type comes from kind(), and
 * subclasses keep its payload length current through setPayloadLength. serialize lays out the
 * 24-byte header, then asks the subclass to fill the remaining payloadLength bytes.
 */
package app.protocol

import app.ui11.ByteCodec

abstract class Message{

    val header: Header

    /**
     * Receiving Constructor
     * */
    constructor(header: Header, stream: ByteArray?){

        // kind() runs while the subclass is still being constructed, so it must not depend on
        // subclass state; each subclass shown returns a constant.
        if(header.major != kind())
            throw IllegalArgumentException("header.major is ${header.major}, expected ${kind()}")

        this.header = header
        // readBody also runs before subclass initializers, and it is skipped when the header
        // declares no payload.
        if(stream != null && payloadLength > 0)
            readBody(stream)
    }

    abstract fun readBody(stream: ByteArray)
    abstract fun kind(): DataType

    /**
     * Constructor for sending
     * */
    constructor(messageKind: MessageType) {
        header = Header()
        header.major = kind()
        header.minor = messageKind
    }

    val payloadLength: Int
        get() = header.payloadLength.value

    /**
     * This method allocates the buffer needed to transmit the message
     * */
    fun serialize(): ByteArray {
        // A text payload of 2 bytes gives a 26-byte array. The subclass must have set
        // payloadLength to exactly what writeBody fills.
        var message = ByteArray(24+payloadLength)   // 24-byte header followed by the payload

        var offset = ByteCodec.writeInt(message, 0, 30194250)   // magic
        offset = ByteCodec.writeInt(message, offset, header.major.value)
        offset = ByteCodec.writeInt(message, offset, header.minor.value)
        offset = ByteCodec.writeInt(message, offset, header.sequence.value)
        offset = ByteCodec.writeInt(message, offset, header.flags.value)
        offset = ByteCodec.writeInt(message, offset, header.payloadLength.value)
        if(offset != 24)
            throw Exception("Size of serialized data doesn't match OB OBPConstants.HeaderLength")

        writeBody(offset, message)
        return message
    }

    /**
     * Serialize payload
     * */
    abstract fun writeBody(offset:Int, buffer:ByteArray)

    fun setSequence(sequence: Int){
        header.sequence.value = sequence
    }

    fun setPayloadLength(payloadLength:Int){
        header.payloadLength.value = payloadLength
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        return when (other) {
            is Message -> {
                // Equal payloadLength makes both serialized arrays the same size, so the byte loop
                // stays in bounds.
                val headersEqual = header == other.header && payloadLength == other.payloadLength
                if(headersEqual) {
                    val serializedThis = serialize()
                    val serializedOther = other.serialize()
                    for(i in serializedThis.indices)
                        if(serializedThis[i] != serializedOther[i])
                            return false
                    true
                }
                else false
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return header.hashCode()
    }

    override fun toString(): String {
        return "Header: ${header.sequence.value.toUInt()}, ${header.flags.value.toUInt()}"
    }
}
