/*
 * Declares the indoor air quality entity for one appliance. It holds an id, a view, an ECPIaqRange
 * written with ECPIaqRangeSerializer (applied file-wide), and a list of ECPIaqPropertyTypesEntity
 * values, imported under the alias ApplianceRemoval. The mask constructor turns a null for any of
 * the four into a SerializationException that reports the mask, so an entity built through it
 * never lacks a field.
 */
@file:UseSerializers(ECPIaqRangeSerializer::class)

package wellbeing2

import kotlinx.serialization.UseSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import wellbeing2.ECPIaqPropertyTypesEntity as ApplianceRemoval
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

/**
 * No property has a default, so each one must be present in the input.
 */
@Serializable
data class ECPIndoorAirQualityEntity(
    @property:SerialName(value = "applianceId") val applianceId: String,
    @property:SerialName(value = "view") val view: String,
    @property:SerialName(value = "range") val range: ECPIaqRange,
    @property:SerialName(value = "properties") val propertyDataPoints: List<ApplianceRemoval>
) {
    /**
     * The form ECPIndoorAirQualityEntitySerializer builds it in: [seen] flags the elements read;
     * all four are required.
     */
    constructor(
        seen: Int,
        applianceId: String?,
        view: String?,
        range: ECPIaqRange?,
        propertyDataPoints: List<ApplianceRemoval>?,
    ) : this(
        applianceId ?: throw SerializationException("Field 'applianceId' is required (seen $seen)"),
        view ?: throw SerializationException("Field 'view' is required (seen $seen)"),
        range ?: throw SerializationException("Field 'range' is required (seen $seen)"),
        propertyDataPoints ?: throw SerializationException("Field 'propertyDataPoints' is required (seen $seen)"),
    )

    /**
     * Index 3 lines up with propertyDataPoints, the fourth element in declaration order.
     */
    companion object {
        /** The serializers of the elements that need one of their own, by element index. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, ListSerializer(ECPIaqPropertyTypesEntitySerializer))
    }
}
