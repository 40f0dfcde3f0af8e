/*
 * Converts NetworkInterface to and from six optional elements: five strings and
 * autoLocalTimeOffset. Only autoLocalTimeOffset takes its serializer from
 * NetworkInterface.childSerializers; the strings use StringSerializer. Decoding stores each
 * element it meets, sets one bit per element in mask0, and builds the result with
 * NetworkInterface's mask constructor, so fields never seen stay null. Encoding skips any null
 * field unless the encoder asks for defaults. The descriptor order, the decode branches, the
 * encode calls and the constructor arguments must stay aligned by index.
 */
package app.fridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NetworkInterfaceSerializer : GeneratedSerializer<NetworkInterface> {
    /**
     * The serial name and six element names set the keys seen in encoded form. Indices 0 to 5
     * follow the order of these addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.NetworkInterface", this, 6).apply {
        addElement("swVersion", isOptional = true)
        addElement("otaState", isOptional = true)
        addElement("linkQualityIndicator", isOptional = true)
        addElement("niuSwUpdateCurrentDescription", isOptional = true)
        addElement("swAncAndRevision", isOptional = true)
        addElement("autoLocalTimeOffset", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Only slot 5 is read from NetworkInterface.childSerializers. The local table is fetched for
     * that one entry, and all six slots are made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = NetworkInterface.childSerializers
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[5] as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): NetworkInterface {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = NetworkInterface.childSerializers
        // readAll ends the loop, and mask0 gains 1, 2, 4, 8, 16 or 32 as swVersion through
        // autoLocalTimeOffset arrive.
        var readAll = true
        var mask0 = 0
        var swVersion: String? = null
        var otaState: String? = null
        var linkQualityIndicator: String? = null
        var niuSwUpdateCurrentDescription: String? = null
        var swAncAndRevision: String? = null
        var autoLocalTimeOffset: Int? = null

        // Loops until decodeElementIndex reports -1. For example, input with swVersion and
        // autoLocalTimeOffset ends with mask0 = 1 or 32 = 33, leaving the other four strings null.
        // Any index above 5 throws UnknownFieldException.
        while (readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // Each string element is decoded with StringSerializer, with the value read so
                    // far passed back as the previous value.
                    swVersion = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, swVersion) as String?
                    mask0 = mask0 or 1
                }
                1 -> {
                    otaState = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, otaState) as String?
                    mask0 = mask0 or 2
                }
                2 -> {
                    linkQualityIndicator = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, linkQualityIndicator) as String?
                    mask0 = mask0 or 4
                }
                3 -> {
                    niuSwUpdateCurrentDescription = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, niuSwUpdateCurrentDescription) as String?
                    mask0 = mask0 or 8
                }
                4 -> {
                    swAncAndRevision = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, swAncAndRevision) as String?
                    mask0 = mask0 or 16
                }
                5 -> {
                    // autoLocalTimeOffset is the only element decoded through a childSerializers
                    // slot, cast to Int?.
                    autoLocalTimeOffset = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, autoLocalTimeOffset) as Int?
                    mask0 = mask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Argument order after the mask matches element indices 0 to 5.
        return NetworkInterface(mask0, swVersion, otaState, linkQualityIndicator, niuSwUpdateCurrentDescription, swAncAndRevision, autoLocalTimeOffset)
    }

    /**
     * Each element is written only when it is non-null or shouldEncodeElementDefault is true for
     * its index. With every default null, a value holding only otaState writes element 1 alone
     * under default settings.
     */
    override fun serialize(encoder: Encoder, value: NetworkInterface) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.swVersion != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.swVersion)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.otaState != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.otaState)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.linkQualityIndicator != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.linkQualityIndicator)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.niuSwUpdateCurrentDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.niuSwUpdateCurrentDescription)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.swAncAndRevision != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.swAncAndRevision)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.autoLocalTimeOffset != null) {
            // This reads NetworkInterface.childSerializers directly, since serialize keeps no
            // local copy of the table. It is the same slot 5 used by deserialize.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, NetworkInterface.childSerializers[5] as KSerializer<Any>, value.autoLocalTimeOffset)
        }
        // Closes the structure after all six conditional writes.
        compositeEncoder.endStructure(descriptor)
    }
}
