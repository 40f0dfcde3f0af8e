/*
 * Holds a list of outdoor air quality items and hands its encoding to
 * OutdoorAirQualityDataSerializer.
 */
package app.airquality

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import location.OutdoorAirQualityItem

@Serializable(with = OutdoorAirQualityDataSerializer::class)
data class OutdoorAirQualityData(
    val oaq: List<OutdoorAirQualityItem>
) {
    public companion object {
        /**
         * Index 0 matches the serializer's single element, oaq.
         */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(OutdoorAirQualityItem.serializer())
        )
    }
}
