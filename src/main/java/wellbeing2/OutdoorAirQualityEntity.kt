package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Holds the outdoor air quality readings as a list of property entries.
 */
@Serializable
data class OutdoorAirQualityEntity(
    val oaq: List<ECPIaqPropertyTypesEntity>
) {
    /** The form OutdoorAirQualityEntitySerializer builds it in: [seen] flags the elements read. */
    constructor(seen: Int, oaq: List<*>?) : this(
        oaq?.filterIsInstance<ECPIaqPropertyTypesEntity>()
            ?: throw SerializationException("Field 'oaq' is required (seen $seen)"),
    )

    companion object {
        /** The serializers of the elements, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ECPIaqPropertyTypesEntitySerializer))
    }
}
