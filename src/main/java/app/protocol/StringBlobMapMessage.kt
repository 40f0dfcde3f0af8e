package app.protocol

import app.ui11.ByteCodec

/**
 * Payload is a sequence of entries, each a key string followed by a 4-byte little-endian length
 * and that many blob bytes; LinkedHashMap keeps wire order.
 */
class StringBlobMapMessage : Message
{
    constructor(header: Header, stream: ByteArray?) : super(header, stream)

    constructor(messageKind: MessageType) : super(messageKind)

    lateinit var _map:LinkedHashMap<String, BinaryValue>

    // A sending message, or a received one whose body is not read, starts with no entries.
    init { if (!this::_map.isInitialized) _map = LinkedHashMap() }

    override fun readBody(stream: ByteArray) {
        var offset = 0;
        _map = LinkedHashMap<String, BinaryValue>();

        // The loop ends only when offset reaches the body size exactly; each step must advance it.
        while(offset < stream.size){
            val key = StringBuilder()
            val k = ByteCodec.appendBytesAsString(stream, offset, key, true)
            offset += k

            val value = BinaryValue();

            // blob is prefixed by its length as a little-endian int
            if(offset < 0 || stream.size - offset < Integer.BYTES)
                throw IllegalArgumentException("blob length field exceeds message body")
            val blobLength = ((stream[offset + 3].toInt() and 0xff) shl 24) or ((stream[offset + 2].toInt() and 0xff) shl 16) or
                    ((stream[offset + 1].toInt() and 0xff) shl 8) or (stream[offset].toInt() and 0xff)
            val blobStart = offset + Integer.BYTES
            // Rejects negative or oversized lengths before allocating, so a corrupt field cannot
            // force a large allocation or a copy past the end.
            if(blobLength < 0 || blobLength > stream.size - blobStart)
                throw IllegalArgumentException("blob length $blobLength exceeds message body")

            value.value = ByteArray(blobLength)
            stream.copyInto(value.value!!, 0, blobStart, blobStart + blobLength)

            // Example: a 10-byte blob advances the offset by 14, covering the length field and the
            // data.
            offset += if( value.value!=null) value.value!!.size + Integer.BYTES else 0;

            // A duplicate key replaces the earlier value, keeping the first key's position.
            _map.put(key.toString(), value)
        }
    }

    override fun kind(): DataType = DataType.StringBlobMap

    override fun writeBody(offset: Int, buffer: ByteArray) {
        var off = offset
        for((key, value) in _map){
            off = ByteCodec.writeString(buffer, off, key, true)
            // A null value is written as an empty blob: the reader always expects a length field.
            off = ByteCodec.writeLength(buffer, off, value.value?.size ?: 0)
            value.value?.copyInto(buffer, off, 0, value.value!!.size)
            off += value.value?.size ?: 0
        }
    }

    fun putEntry(key:String, value:BinaryValue) {
        if(_map.containsKey(key))
            // Replacing an entry removes the old value's size and length field but keeps the key
            // bytes already counted.
            setPayloadLength(payloadLength - ((_map[key]?.value?.size ?: 0) + Integer.BYTES));  //int to subtract out the old value
        else
            setPayloadLength(payloadLength + key.toByteArray(Charsets.UTF_8).size + Integer.BYTES);
        // Example: key "ab" with a 3-byte blob on an empty map adds 2+4, then 3+4, for 13.
        setPayloadLength( payloadLength + (value.value?.size ?: 0) + Integer.BYTES );   //space for the value and its length
        _map[key] = value;
    }

    override fun toString(): String {
        return super.toString() + "\nMessage: ${_map}"
    }
}
