/*
 * Serializes Payload with kotlinx.serialization as a structure of seven nullable strings. The
 * descriptor fixes each element's serial name and index. serialize, childSerializers and
 * deserialize all address elements by those same indices, so their order must stay in step.
 * Encoding walks the fields in index order, while decoding reads elements in whatever order the
 * format delivers them and builds a Payload once the structure reports it is done.
 */
package feed.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PayloadSerializer : GeneratedSerializer<Payload> {

    /**
     * Each element is optional, so input lacking a key decodes without error; serial names such as
     * FilterLife and Tag are the keys written and read, not the Kotlin property names.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.common.feed.repo.entity.Payload", this, 7
    ).apply {
        addElement("FilterLife", true)
        addElement("FilterType", true)
        addElement("Tag", true)
        addElement("correlationId", true)
        addElement("applianceType", true)
        addElement("discountPercent", true)
        addElement("applianceId", true)
    }

    override fun serialize(encoder: Encoder, value: Payload) {
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless the format asks for defaults to be encoded, so a
            // Payload with only tag set writes just the Tag element at index 2.
            value.filterLife.let { if (shouldEncodeElementDefault(descriptor, 0) || it != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), it) }
            value.filterType.let { if (shouldEncodeElementDefault(descriptor, 1) || it != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), it) }
            value.tag.let { if (shouldEncodeElementDefault(descriptor, 2) || it != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), it) }
            value.correlationId.let { if (shouldEncodeElementDefault(descriptor, 3) || it != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), it) }
            value.applianceType.let { if (shouldEncodeElementDefault(descriptor, 4) || it != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), it) }
            value.discountPercent.let { if (shouldEncodeElementDefault(descriptor, 5) || it != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), it) }
            value.applianceId.let { if (shouldEncodeElementDefault(descriptor, 6) || it != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), it) }
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One nullable String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Payload = decoder.decodeStructure(descriptor) {
        // Every field starts null, which is the value kept for any element absent from the input.
        var bit0: String? = null
        var bit1: String? = null
        var bit2: String? = null
        var bit3: String? = null
        var bit4: String? = null
        var bit5: String? = null
        var bit6: String? = null

        // The loop continues while done is true, and DECODE_DONE sets it false to end the read.
        var done = true
        while (done) {
            // Any index outside 0 to 6 that is not DECODE_DONE throws UnknownFieldException and
            // aborts the decode.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = false

                // For a String the newly decoded value replaces the previous one passed in, so a
                // repeated key keeps its last value.
                0 -> bit0 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit0)
                1 -> bit1 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit1)
                2 -> bit2 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit2)
                3 -> bit3 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit3)
                4 -> bit4 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit4)
                5 -> bit5 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit5)
                6 -> bit6 = decodeNullableSerializableElement(descriptor, i, String.serializer(), bit6)
                else -> throw UnknownFieldException(i)
            }
        }
        // Arguments are passed by position in index order, so Payload's constructor parameters
        // must follow filterLife, filterType, tag, correlationId, applianceType, discountPercent,
        // applianceId.
        Payload(bit0, bit1, bit2, bit3, bit4, bit5, bit6)
    }
}
