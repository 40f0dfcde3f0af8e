/*
 * Encodes and decodes OutdoorAirQualityData as a structure with one required element, oaq. It uses
 * the list serializer held in the data class's companion. Decoding loops over element indices
 * until the decoder reports the end, then checks that oaq was seen before building the object.
 */
package app.airquality

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import location.OutdoorAirQualityItem

@OptIn(InternalSerializationApi::class)
object OutdoorAirQualityDataSerializer : GeneratedSerializer<OutdoorAirQualityData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.applianceLocation.repo.network.OutdoorAirQualityData", this, 1).apply {
            // Passing false marks oaq as required, which is why deserialize throws when it is
            // absent.
            addElement("oaq", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OutdoorAirQualityData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0, OutdoorAirQualityData.childSerializers[0] as KSerializer<List<OutdoorAirQualityItem>>, value.oaq
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OutdoorAirQualityData {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var oaq: Any? = null
        // bit 0 is set once "oaq" has been read
        var seen = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) at the structure's end,
            // and any index other than 0 is an unknown field.
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    oaq = input.decodeSerializableElement(descriptor, 0, OutdoorAirQualityData.childSerializers[0], oaq)
                    seen = 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        input.endStructure(descriptor)
        // For example, seen stays 0 when oaq never appeared, so 0 and 1 gives 0 and a
        // missing-field exception is thrown.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The unchecked cast holds because index 0 is only decoded with the list serializer.
        return OutdoorAirQualityData(oaq as List<OutdoorAirQualityItem>)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OutdoorAirQualityData.childSerializers[0])
}
