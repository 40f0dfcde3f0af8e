/*
 * Converts DualOvenNetworkInterface to and from any kotlinx.serialization format as a structure of
 * six optional, nullable string elements. The descriptor fixes element names and indices 0 to 5.
 * serialize, deserialize, childSerializers and the bit masks in the class's mask-taking
 * constructor all rely on that order, so adding or reordering a field means changing all of them
 * together. Writing leaves out null fields unless the format asks for defaults, and reading
 * collects elements in any order before building the object.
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
 * Opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal and experimental API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DualOvenNetworkInterfaceSerializer : GeneratedSerializer<DualOvenNetworkInterface> {
    /**
     * The element count of 6 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.taste.repo.oven.entity.DualOvenEntity.NetworkInterface",
            this,
            6
        ).apply {
            // isOptional lets a decoder finish the structure without this key instead of failing
            // on a missing field; the same holds for the next five elements.
            addElement("otaState", isOptional = true)
            addElement("linkQualityIndicator", isOptional = true)
            addElement("swVersion", isOptional = true)
            addElement("ipV4Address", isOptional = true)
            addElement("macAddress", isOptional = true)
            addElement("timeZoneDatabaseName", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: DualOvenNetworkInterface) {
        val output = encoder.beginStructure(descriptor)
        // A field is written when the format wants defaults written or when the field is non-null,
        // so with defaults off an instance with only macAddress set emits just element 4.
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
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.timeZoneDatabaseName != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.timeZoneDatabaseName
            )
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads elements in whatever order the decoder yields them. It keeps each value in a local and
     * records its arrival in flags, then builds the object once the decoder reports DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): DualOvenNetworkInterface {
        var otaState: String? = null
        var linkQualityIndicator: String? = null
        var swVersion: String? = null
        var ipV4Address: String? = null
        var macAddress: String? = null
        var timeZoneDatabaseName: String? = null
        // flags gets one bit per element index, 0x01 for index 0 up to 0x20 for index 5; input
        // carrying only ipV4Address and macAddress ends with 0x08 or 0x10 = 0x18. An explicit null
        // still sets its bit.
        var flags = 0
        val input = decoder.beginStructure(descriptor)
        // index only serves as the loop flag: it starts non-zero and is set to 0 when DECODE_DONE
        // arrives.
        var index = 1
        while (index != 0) {
            // Any index outside 0..5 that the decoder returns ends decoding with
            // UnknownFieldException.
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> index = 0
                0 -> {
                    // The current local is passed as the previous value, so a repeated key
                    // replaces the earlier one and sets the same bit again.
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

                5 -> {
                    timeZoneDatabaseName = input.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        timeZoneDatabaseName
                    )
                    flags = flags or 0x00000020
                }

                else -> throw UnknownFieldException(nextIndex)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // object is built.
        input.endStructure(descriptor)
        // flags goes first to select the mask-taking constructor, which nulls every field whose
        // bit is clear.
        return DualOvenNetworkInterface(
            flags,
            otaState,
            linkQualityIndicator,
            swVersion,
            ipV4Address,
            macAddress,
            timeZoneDatabaseName
        )
    }

    /**
     * One nullable String serializer per element, in descriptor order, matching what serialize and
     * deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
}
