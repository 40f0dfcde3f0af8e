/*
 * Reads and writes the four string elements of a WellbeingAcNetworkInterfaceEntity. serialize
 * walks the values as a list whose positions stand for element indexes. deserialize fills one
 * local variable per index, and the constructor takes them in that same order. An object with none
 * of the keys reads as an entity with four nulls.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The "networkInterface" object of an air conditioner's reported state. Every element is optional
 * and nullable; an absent or null one stays null, and null ones are not written.
 */
object WellbeingAcNetworkInterfaceEntitySerializer : GeneratedSerializer<WellbeingAcNetworkInterfaceEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAcNetworkInterfaceEntity",
        WellbeingAcNetworkInterfaceEntitySerializer, 4
    ).apply {
        // These calls fix the element indexes 0 to 3. The list in serialize, childSerializers and
        // the when in deserialize all depend on this order.
        addElement("linkQualityIndicator", isOptional = true)
        addElement("otaState", isOptional = true)
        addElement("swVersion", isOptional = true)
        addElement("niuSwUpdateCurrentDescription", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WellbeingAcNetworkInterfaceEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The order must match the addElement calls; swapping two entries would write each value
        // under the other's name.
        val fields = listOf(value.linkQualityIndicator, value.otaState, value.swVersion, value.niuSwUpdateCurrentDescription)
        fields.forEachIndexed { index, field ->
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, index) || field != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, index, StringSerializer, field)
            }
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * There is one nullable string per element, and the descriptor reads each element's type from
     * here by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): WellbeingAcNetworkInterfaceEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var linkQualityIndicator: String? = null
        var otaState: String? = null
        var swVersion: String? = null
        var niuSwUpdateCurrentDescription: String? = null
        // The loop ends when decodeElementIndex returns -1. Any index past 3 throws
        // UnknownFieldException.
        do {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> linkQualityIndicator = compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, linkQualityIndicator)
                1 -> otaState = compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, otaState)
                2 -> swVersion = compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, swVersion)
                3 -> niuSwUpdateCurrentDescription = compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, niuSwUpdateCurrentDescription)
                else -> throw UnknownFieldException(i)
            }
        } while (true)
        compositeDecoder.endStructure(descriptor)
        // The argument order matches the element indexes.
        return WellbeingAcNetworkInterfaceEntity(linkQualityIndicator, otaState, swVersion, niuSwUpdateCurrentDescription)
    }
}
