package wellbeing2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Outdoor air quality of one pollutant near the appliance: its [type] ("PM2_5" ...), the
 * aggregation [period] of the [values], and the measuring station they come from ([metadata]).
 */
@Serializable(with = OaqEntitySerializer::class)
data class OaqEntity(
    val type: String,
    val period: String,
    val metadata: OaqStationEntity,
    val values: List<OaqValueEntity>,
) {
    /**
     * The form OaqEntitySerializer builds it in: [seen] flags the elements read; all four are
     * required.
     */
    constructor(seen: Int, type: String?, period: String?, metadata: OaqStationEntity?, values: List<*>?) : this(
        type ?: throw SerializationException("Field 'type' is required (seen $seen)"),
        period ?: throw SerializationException("Field 'period' is required (seen $seen)"),
        metadata ?: throw SerializationException("Field 'metadata' is required (seen $seen)"),
        values?.filterIsInstance<OaqValueEntity>() ?: throw SerializationException("Field 'values' is required (seen $seen)"),
    )

    companion object {
        /** The serializers of the elements, by element index (3: the list of values). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>> = arrayOf(
            String.serializer(),
            String.serializer(),
            OaqStationEntitySerializer,
            ListSerializer(OaqValueEntitySerializer),
        ).map { it as KSerializer<Any?> }.toTypedArray()
    }
}
