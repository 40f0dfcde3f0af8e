package app.fridge

import app.screens2.CheckoutScreens2
import core.codec.Converter
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import core.serialization.EmptySerializers
import core.serialization.GeneratedSerialDescriptor
import core.serialization.KSerializerType
import core.serialization.StringSerializers

/**
 * Serializer for NetworkInterface: five optional string elements followed by an Int offset at
 * index 5.
 */
object NetworkInterfaceSerializer : KSerializerType<NetworkInterface> {
    /**
     * The descriptor order gives the indices 0 to 5 that the decode branches and the encode calls
     * below use; keep all three in step.
     */
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.NetworkInterface", this, 6).apply {
        addElement("swVersion", isOptional = true)
        addElement("otaState", isOptional = true)
        addElement("linkQualityIndicator", isOptional = true)
        addElement("niuSwUpdateCurrentDescription", isOptional = true)
        addElement("swAncAndRevision", isOptional = true)
        addElement("autoLocalTimeOffset", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<Converter<*>> = EmptySerializers.empty

    /**
     * Only index 5 takes a converter from NetworkInterface.childSerializers; the five strings use
     * the built-in string serializer. Every entry is nullable.
     */
    override fun childSerializers(): Array<Converter<*>?> {
        val childSerializers = NetworkInterface.childSerializers
        return arrayOf(
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(StringSerializers),
            CheckoutScreens2.makeNullable(childSerializers[5]),
        )
    }

    override fun deserialize(decoder: Decoder): NetworkInterface {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.startComposite(descriptor)
        val childSerializers = NetworkInterface.childSerializers
        var readAll = true
        // Bit n is set when element n is read; for example, swVersion and autoLocalTimeOffset give
        // 1 or 32 = 33.
        var mask0 = 0
        var swVersion: String? = null
        var otaState: String? = null
        var linkQualityIndicator: String? = null
        var niuSwUpdateCurrentDescription: String? = null
        var swAncAndRevision: String? = null
        var autoLocalTimeOffset: Int? = null

        // Input may omit or reorder elements; an index outside 0 to 5 throws
        // UnknownFieldException.
        while (readAll) {
            when (val index = compositeDecoder.nextIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    swVersion = compositeDecoder.decodeNullableElement(descriptor, 0, StringSerializers, swVersion) as String?
                    mask0 = mask0 or 1
                }
                1 -> {
                    otaState = compositeDecoder.decodeNullableElement(descriptor, 1, StringSerializers, otaState) as String?
                    mask0 = mask0 or 2
                }
                2 -> {
                    linkQualityIndicator = compositeDecoder.decodeNullableElement(descriptor, 2, StringSerializers, linkQualityIndicator) as String?
                    mask0 = mask0 or 4
                }
                3 -> {
                    niuSwUpdateCurrentDescription = compositeDecoder.decodeNullableElement(descriptor, 3, StringSerializers, niuSwUpdateCurrentDescription) as String?
                    mask0 = mask0 or 8
                }
                4 -> {
                    swAncAndRevision = compositeDecoder.decodeNullableElement(descriptor, 4, StringSerializers, swAncAndRevision) as String?
                    mask0 = mask0 or 16
                }
                5 -> {
                    // The earlier value is passed in, so a repeated autoLocalTimeOffset is decoded
                    // again with the previous one available.
                    autoLocalTimeOffset = compositeDecoder.decodeNullableElement(descriptor, 5, childSerializers[5], autoLocalTimeOffset) as Int?
                    mask0 = mask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endComposite runs once, after all elements, before construction.
        compositeDecoder.endComposite(descriptor)
        // Fields whose bit is clear become null in the constructor, whatever their local value is.
        return NetworkInterface(mask0, swVersion, otaState, linkQualityIndicator, niuSwUpdateCurrentDescription, swAncAndRevision, autoLocalTimeOffset)
    }

    override fun serialize(encoder: Encoder, value: NetworkInterface) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.startComposite(descriptor)
        // A null field is written only when the encoder asks for defaults; otherwise it is left
        // out, and it decodes back to null.
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.swVersion != null) {
            compositeEncoder.encodeNullableElement(descriptor, 0, StringSerializers, value.swVersion)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.otaState != null) {
            compositeEncoder.encodeNullableElement(descriptor, 1, StringSerializers, value.otaState)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.linkQualityIndicator != null) {
            compositeEncoder.encodeNullableElement(descriptor, 2, StringSerializers, value.linkQualityIndicator)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.niuSwUpdateCurrentDescription != null) {
            compositeEncoder.encodeNullableElement(descriptor, 3, StringSerializers, value.niuSwUpdateCurrentDescription)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.swAncAndRevision != null) {
            compositeEncoder.encodeNullableElement(descriptor, 4, StringSerializers, value.swAncAndRevision)
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || value.autoLocalTimeOffset != null) {
            // This reads NetworkInterface.childSerializers[5] directly, the same converter that
            // deserialize uses for index 5.
            compositeEncoder.encodeNullableElement(descriptor, 5, NetworkInterface.childSerializers[5], value.autoLocalTimeOffset)
        }
        compositeEncoder.endComposite(descriptor)
    }
}
