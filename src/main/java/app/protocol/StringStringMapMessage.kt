package app.protocol

import app.ui11.ByteCodec

/**
 * Payload is alternating key and value strings, with ByteCodec called with true for each.
 */
class StringStringMapMessage : Message
{
    constructor(header: Header, stream:ByteArray?):super(header, stream)

    /**
     * Sending constructor: the pairs of [values] in their order; each key and value is written with
     * its 4-byte length header, which the payload length counts.
     */
    constructor(messageKind: MessageType, values: Map<String, String>) : super(messageKind) {
        _map = LinkedHashMap(values)
        setPayloadLength(_map.entries.sumOf { (key, value) -> 8 + key.encodeToByteArray().size + value.encodeToByteArray().size })
    }

    lateinit var _map:LinkedHashMap<String, String>

    // A received message whose body is not read starts with no entries.
    init { if (!this::_map.isInitialized) _map = LinkedHashMap() }

    override fun readBody(stream: ByteArray) {
        var offset = 0;
        _map = LinkedHashMap<String, String>();

        // Reads key and value pairs until the body is used up; a duplicate key keeps its first
        // position and takes the last value.
        while(offset < stream.size){
            val key = StringBuilder()
            val k = ByteCodec.appendBytesAsString(stream, offset, key, true)
            offset += k

            val value = StringBuilder();
            val v = ByteCodec.appendBytesAsString(stream, offset, value, true)
            offset += v


            _map.put(key.toString(), value.toString())
        }
    }

    override fun kind(): DataType = DataType.StringStringMap

    override fun writeBody(offset: Int, buffer: ByteArray) {
        var off = offset
        for( (key, value) in _map ){
            off = ByteCodec.writeString(buffer, off, key, true);
            off = ByteCodec.writeString(buffer, off, value, true);
        }
    }

    override fun toString(): String {
        return super.toString() + "\nMessage: ${_map}"
    }
}
