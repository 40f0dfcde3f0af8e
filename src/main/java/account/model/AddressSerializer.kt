/*
 * Converts Address to and from any kotlinx.serialization format by hand, following the shape the
 * serialization plugin generates. The descriptor fixes six nullable string elements by index, and
 * childSerializers, deserialize and serialize all use those same indices, so the four must stay in
 * step. Decoding records each element it reads in a bit mask and fails unless all six were
 * present.
 */
package account.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddressSerializer : GeneratedSerializer<Address> {

    /**
     * Element indices 0 to 5 follow the order of the addElement calls below. The false argument
     * marks each element as not optional, and the 0x3f check in deserialize enforces this.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.ocp.authentication.application.model.Address", this, 6).apply {
            addElement("street", false)
            addElement("contactCareOf", false)
            addElement("zipCode", false)
            addElement("apartmentNumber", false)
            addElement("city", false)
            addElement("state", false)
        }

    /**
     * Returns one nullable String serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<*> = String.serializer().nullable
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Address {
        val descriptor = descriptor
        // All reads go through the composite decoder returned here, which shadows the parameter
        // until endStructure.
        val decoder = decoder.beginStructure(descriptor)

        // bit set of the elements read so far
        var seen = 0
        // Holders for the six elements, in descriptor order. Each is null both when unread and
        // when decoded as an explicit null, which is why presence is tracked in seen.
        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        var input4: String? = null
        var input5: String? = null
        var input6: String? = null

        var done = false
        // Loop on decodeElementIndex until DECODE_DONE, dispatching on each index, so elements can
        // arrive in any order.
        while (!done) {
            val index = decoder.decodeElementIndex(this.descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true

                0 -> {
                    input1 = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input1)
                    // Element n sets bit 1 shl n, so index 0 sets 0x1 and index 5 sets 0x20.
                    seen = seen or 0x1
                }
                1 -> {
                    input2 = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), input2)
                    seen = seen or 0x2
                }
                2 -> {
                    input3 = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), input3)
                    seen = seen or 0x4
                }
                3 -> {
                    input4 = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), input4)
                    seen = seen or 0x8
                }
                4 -> {
                    input5 = decoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), input5)
                    seen = seen or 0x10
                }
                5 -> {
                    input6 = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), input6)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor) // Finish decoding

        // every element is required, although its value may be null
        if ((seen and 0x3f) != 0x3f) {
            // For example, input with only street and city gives seen = 0x1 or 0x10 = 0x11. That
            // differs from 0x3f, so this call reports the missing elements.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // Arguments are positional and in descriptor order, so they must line up with the
        // constructor parameters of Address.
        return Address(
            input1,
            input2,
            input3,
            input4,
            input5,
            input6
        )
    }

    /**
     * Writes all six elements, nulls included, at the indices deserialize reads. Decoding the
     * output therefore passes the required-element check.
     */
    override fun serialize(encoder: Encoder, value: Address) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)

        encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.street)
        encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.contactCareOf)
        encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.zipCode)
        encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.apartmentNumber)
        encoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.city)
        encoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.state)

        encoder.endStructure(descriptor) // Finish encoding
    }

    /**
     * Address takes no type parameters, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
