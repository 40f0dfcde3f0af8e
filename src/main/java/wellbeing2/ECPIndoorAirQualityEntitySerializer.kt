/*
 * Converts ECPIndoorAirQualityEntity to and from a four-element structure whose elements, in index
 * order, are applianceId, view, range and properties. serialize always writes all four.
 * deserialize accepts them in whatever order the format reports and records which ones arrived in
 * a bit mask. childSerializers exposes the serializer for each index. Elements 2 and 3 reuse
 * ApplianceFlag.instance and the entity's companion childSerializers array, so the same serializer
 * instances serve both directions.
 */
package wellbeing2

import wellbeing2.ECPIaqRangeSerializer as ApplianceFlag
import wellbeing2.ECPIaqPropertyTypesEntity as ECPIaqPropertyDataPoint
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException

object ECPIndoorAirQualityEntitySerializer : GeneratedSerializer<ECPIndoorAirQualityEntity> {
    /**
     * The element count 4 passed here must equal the number of addElement calls and the size of
     * the childSerializers array, because each index is shared by serialize, deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.wellbeing.appliance.repo.entity.ECPIndoorAirQualityEntity",
            ECPIndoorAirQualityEntitySerializer,
            4,
        )
            .apply {
                // The false flag marks each element as not optional, which is why serialize writes
                // every one without a shouldEncodeElementDefault check.
                addElement("applianceId", false)
                addElement("view", false)
                addElement("range", false)
                addElement("properties", false)
            }

    override fun serialize(encoder: Encoder, value: ECPIndoorAirQualityEntity) {
        val output =
            encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.applianceId)
        output.encodeStringElement(
            descriptor,
            1,
            value.view,
        )
        output.encodeSerializableElement(
            descriptor,
            2,
            ApplianceFlag.instance,
            value.range,
        )
        // The list serializer is taken from the entity's companion childSerializers at index 3 and
        // cast unchecked, so that slot must hold a serializer for List<ECPIaqPropertyDataPoint>.
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(
            descriptor,
            3,
            ECPIndoorAirQualityEntity.childSerializers[3] as KSerializer<List<ECPIaqPropertyDataPoint>>,
            value.propertyDataPoints,
        )
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray<KSerializer<*>>()

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            arrayOfNulls<KSerializer<*>>(4)
        serializers[0] =
            StringSerializer
        serializers[1] =
            StringSerializer
        serializers[2] =
            ApplianceFlag.instance
        // This is the same companion array entry that serialize and deserialize use, so changing
        // element 3 there changes all three methods.
        serializers[3] =
            ECPIndoorAirQualityEntity.childSerializers[3]
        @Suppress("UNCHECKED_CAST")
        return serializers as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): ECPIndoorAirQualityEntity {
        val input =
            decoder.beginStructure(descriptor)
        val childSerializers =
            ECPIndoorAirQualityEntity.childSerializers
        var range: ECPIaqRange? = null
        var propertyDataPoints: List<ECPIaqPropertyDataPoint>? = null
        var applianceId: String? = null
        var view: String? = null
        // Bit i is set when element i is read: all four present gives 1 or 2 or 4 or 8 = 15, while
        // only applianceId and range gives 1 or 4 = 5.
        var seen = 0
        var reading = 1
        while (reading != 0) {
            val index: Int =
                input.decodeElementIndex(descriptor)
            // -1 is the end-of-structure index from decodeElementIndex; any other index outside
            // 0..3 falls into else and throws UnknownFieldException.
            when (index) {
                -1 -> {
                    reading = 0
                }
                0 -> {
                    applianceId =
                        input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    view =
                        input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The value read so far is passed as the previous value, so a repeated key
                    // reaches the element serializer together with the earlier result.
                    range =
                        input.decodeSerializableElement(
                            descriptor,
                            2,
                            ApplianceFlag.instance,
                            range,
                        )
                    seen = seen or 4
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    propertyDataPoints =
                        input.decodeSerializableElement(
                            descriptor,
                            3,
                            childSerializers[3] as KSerializer<List<ECPIaqPropertyDataPoint>>,
                            propertyDataPoints,
                        )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Locals for elements absent from the input are still null here; the mask is passed first
        // so the constructor receives it alongside them.
        return ECPIndoorAirQualityEntity(
            seen,
            applianceId,
            view,
            range,
            propertyDataPoints,
        )
    }
}
