/*
 * Holds an ice maker's state as seven nullable fields that default to null. The mask constructor
 * keeps a field only when its bit is set, so mask 0x48 keeps applianceState and
 * iceTrayWaterFillSetting. IceMakerSerializer reads both the mask bits and childSerializers by the
 * same field index.
 */
package app.fridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import app.resource.IntFieldSerializer
import core.codec.TypeBinding
import kotlinx.serialization.Serializable

@TypeBinding
@Serializable(with = IceMakerSerializer::class)
public data class IceMaker(
    val alerts: List<*>? = null,
    val defrostTemperatureC: Double? = null,
    val defrostTemperatureF: Double? = null,
    val applianceState: String? = null,
    val iceDispenserState: Int? = null,
    val evaporatorFanState: Int? = null,
    val iceTrayWaterFillSetting: Int? = null
) {
    // Each bit of the mask marks a field that was read; fields whose bit is clear stay null.
    public constructor(
        mask: Int,
        alerts: List<*>?,
        defrostTemperatureC: Double?,
        defrostTemperatureF: Double?,
        applianceState: String?,
        iceDispenserState: Int?,
        evaporatorFanState: Int?,
        iceTrayWaterFillSetting: Int?
    ) : this(
        if ((mask and 0x1) == 0) null else alerts,
        if ((mask and 0x2) == 0) null else defrostTemperatureC,
        if ((mask and 0x4) == 0) null else defrostTemperatureF,
        if ((mask and 0x8) == 0) null else applianceState,
        if ((mask and 0x10) == 0) null else iceDispenserState,
        if ((mask and 0x20) == 0) null else evaporatorFanState,
        if ((mask and 0x40) == 0) null else iceTrayWaterFillSetting
    )

    public companion object {
        // Slot 0 wraps AlertSerializer in a list, and slots 4 to 6 use IntFieldSerializer(2).
        // Slots 1 to 3 are null because IceMakerSerializer supplies DoubleSerializer and
        // StringSerializer for them itself.
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(AlertSerializer),
            null,
            null,
            null,
            IntFieldSerializer(2),
            IntFieldSerializer(2),
            IntFieldSerializer(2)
        )
    }
}
