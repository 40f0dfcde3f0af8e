/*
 * Converts OvenNetworkInterface to and from a structure of five optional, nullable string
 * elements. It uses the same names as DualOvenNetworkInterfaceSerializer but has no
 * timeZoneDatabaseName. The descriptor fixes indices 0 to 4, and serialize, deserialize,
 * childSerializers and the bits 0x01 to 0x10 all follow that order. Null fields are left out on
 * write unless the format asks for defaults. On read, elements may come in any order and each one
 * seen sets its bit before the object is built.
 */
package app.oven.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in covers the internal and experimental library types this serializer implements and
 * constructs.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OvenNetworkInterfaceSerializer : GeneratedSerializer<OvenNetworkInterface> {
    /**
     * The element count passed here, 5, must equal the number of addElement calls that follow.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.taste.repo.oven.entity.OvenEntity.NetworkInterface",
            this,
            5
        ).apply {
            // Optional elements let input omit any of these keys without a missing-field error.
            addElement("otaState", isOptional = true)
            addElement("linkQualityIndicator", isOptional = true)
            addElement("swVersion", isOptional = true)
            addElement("ipV4Address", isOptional = true)
            addElement("macAddress", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: OvenNetworkInterface) {
        val output = encoder.beginStructure(descriptor)
        // Written when the format encodes defaults or the value is non-null; with defaults off, an
        // instance holding only swVersion and macAddress emits elements 2 and 4.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.otaState != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.otaState
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.linkQualityIndicator != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.linkQualityIndicator
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.swVersion != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.swVersion
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.ipV4Address != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.ipV4Address
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.macAddress != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.macAddress
            )
        }
        // Closes the structure opened at the start of serialize; all element writes must come
        // before it.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): OvenNetworkInterface {
        var otaState: String? = null
        var linkQualityIndicator: String? = null
        var swVersion: String? = null
        var ipV4Address: String? = null
        var macAddress: String? = null
        // Accumulates one bit per element seen, from 0x01 for otaState through 0x10 for
        // macAddress, so otaState plus ipV4Address gives 0x09.
        var flags = 0
        val input = decoder.beginStructure(descriptor)
        // index is only the loop flag and becomes 0 when the decoder returns DECODE_DONE.
        var index = 1
        while (index != 0) {
            // Indices come in stream order; any value outside 0..4 throws UnknownFieldException.
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> index = 0
                0 -> {
                    // Passing the current local as the previous value means a repeated key
                    // replaces the earlier one; an explicit null still sets the bit.
                    otaState = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        otaState
                    )
                    flags = flags or 0x00000001
                }

                1 -> {
                    linkQualityIndicator = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        linkQualityIndicator
                    )
                    flags = flags or 0x00000002
                }

                2 -> {
                    swVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        swVersion
                    )
                    flags = flags or 0x00000004
                }

                3 -> {
                    ipV4Address = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        ipV4Address
                    )
                    flags = flags or 0x00000008
                }

                4 -> {
                    macAddress = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        macAddress
                    )
                    flags = flags or 0x00000010
                }

                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)
        // The mask goes first, followed by the five values in descriptor order.
        return OvenNetworkInterface(
            flags,
            otaState,
            linkQualityIndicator,
            swVersion,
            ipV4Address,
            macAddress
        )
    }

    /**
     * Must list one serializer per element in descriptor order; each is a nullable String, as used
     * in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
}
