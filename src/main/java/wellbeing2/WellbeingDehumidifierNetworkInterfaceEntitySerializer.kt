/*
 * Serializer for WellbeingDehumidifierNetworkInterfaceEntity, whose four string elements are all
 * optional and share one default string. Encoding skips any element still equal to that default
 * unless the format asks for defaults. Decoding starts every local at the default and overwrites
 * only the keys present. Because nothing is required there is no presence mask, so empty input
 * yields an object holding four defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object WellbeingDehumidifierNetworkInterfaceEntitySerializer : GeneratedSerializer<WellbeingDehumidifierNetworkInterfaceEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierNetworkInterfaceEntity",
        WellbeingDehumidifierNetworkInterfaceEntitySerializer, 4
    ).apply {
        // isOptional true lets formats accept input without these keys; the defaults in
        // deserialize fill them in.
        addElement("linkQualityIndicator", isOptional = true)
        addElement("otaState", isOptional = true)
        addElement("swVersion", isOptional = true)
        addElement("niuSwUpdateCurrentDescription", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingDehumidifierNetworkInterfaceEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: with defaults not requested and linkQualityIndicator equal to the default, both
        // tests are false and the key is omitted; decoding then restores it from the default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.linkQualityIndicator != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.linkQualityIndicator)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.otaState != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.otaState)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.swVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.swVersion)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.niuSwUpdateCurrentDescription != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.niuSwUpdateCurrentDescription)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Index order must match addElement order, as the descriptor looks up element descriptors from
     * this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): WellbeingDehumidifierNetworkInterfaceEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Locals start at the default so a key missing from input keeps the value the constructor
        // would give it.
        var linkQualityIndicator = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var otaState = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var swVersion = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        var niuSwUpdateCurrentDescription = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        do {
            // A -1 index ends the loop; a repeated key overwrites the earlier value, and an index
            // outside 0..3 throws.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> linkQualityIndicator = compositeDecoder.decodeStringElement(descriptor, i)
                1 -> otaState = compositeDecoder.decodeStringElement(descriptor, i)
                2 -> swVersion = compositeDecoder.decodeStringElement(descriptor, i)
                3 -> niuSwUpdateCurrentDescription = compositeDecoder.decodeStringElement(descriptor, i)
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // Every argument is set, either decoded or left at its default, so no missing-field check
        // is needed.
        return WellbeingDehumidifierNetworkInterfaceEntity(linkQualityIndicator, otaState, swVersion, niuSwUpdateCurrentDescription)
    }
}
