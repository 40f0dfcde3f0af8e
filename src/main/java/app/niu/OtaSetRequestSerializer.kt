/*
 * Converts OtaSetRequest to and from a kotlinx.serialization structure with two string elements,
 * command at index 0 and url at index 1. serialize always writes both elements in index order.
 * deserialize reads element indices in whatever order the format reports them until DECODE_DONE.
 * It records which elements arrived in a bit mask and passes that mask to the constructor with the
 * possibly null values.
 */
package app.niu

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import app.niu.OTASetRequest as OtaSetRequest

/**
 * Serializer for [OtaSetRequest], written as a structure with the two
 * required string elements "command" and "url".
 */
@OptIn(InternalSerializationApi::class)
object OtaSetRequestSerializer : GeneratedSerializer<OtaSetRequest> {
    /**
     * The element order here fixes indices 0 and 1, which serialize, deserialize and
     * childSerializers all rely on; reordering would swap the keys.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.common.OTASetRequest") {
            element("command", String.serializer().descriptor)
            element("url", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: OtaSetRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.command)
        composite.encodeStringElement(descriptor, 1, value.url)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): OtaSetRequest {
        val composite = decoder.beginStructure(descriptor)
        var command: String? = null
        var url: String? = null
        // Bit mask of the elements that were read.
        var seen = 0
        var decoding = true
        while (decoding) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    command = composite.decodeStringElement(descriptor, 0)
                    // Bit 1 marks command and bit 2 marks url, so reading both gives seen = 3.
                    seen = seen or 1
                }
                1 -> {
                    url = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A missing element arrives as null with its bit clear; for example, input with only url
        // gives seen = 2 and command = null.
        return OtaSetRequest(seen, command, url)
    }
}
