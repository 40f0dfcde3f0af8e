/*
 * Converts WellbeingAirPurifierProperties to and from a structure with one nullable element,
 * reported, which WellbeingAirPurifierReportedSerializer handles. Reading loops over element
 * indices until the decoder signals the end and keeps a mask of whether reported appeared. It then
 * passes the mask and the value to the properties constructor. Writing emits the reported element
 * without any default check.
 */
@file:OptIn(InternalSerializationApi::class)

package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WellbeingAirPurifierPropertiesSerializer : GeneratedSerializer<WellbeingAirPurifierProperties> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingAirPurifierProperties", this, 1
    ).apply {
        addElement("reported", false)
    }

    override fun deserialize(decoder: Decoder): WellbeingAirPurifierProperties {
        var reported: WellbeingAirPurifierReported? = null
        val descriptor2 = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor2)
        var i = 0
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor2)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // Bit 0 marks reported as present; when the key is absent, the mask stays 0
                    // and reported stays null.
                    i = 1 or i
                    reported = compositeDecoder.decodeNullableSerializableElement(
                        descriptor2, 0, WellbeingAirPurifierReportedSerializer, reported
                    )
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor2)
        return WellbeingAirPurifierProperties(i, reported)
    }

    override fun serialize(encoder: Encoder, value: WellbeingAirPurifierProperties) {
        val descriptor2 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor2)
        // There is no shouldEncodeElementDefault check here, so a null reported is still handed to
        // the encoder.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor2, 0, WellbeingAirPurifierReportedSerializer, value.reported
        )
        compositeEncoder.endStructure(descriptor2)
    }

    /**
     * Must list the same serializer that decode and encode use for index 0, in its nullable form.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WellbeingAirPurifierReportedSerializer.nullable
    )
}
