package app.fridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import app.resource.IntFieldSerializer
import core.codec.TypeBinding
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty input yields an object with all fields null.
 */
@TypeBinding
@Serializable(with = CavityDetailsSerializer::class)
public data class CavityDetails(
    val alerts: List<Alert>? = null,
    val doorState: String? = null,
    val fastModeTimeToEnd: Int? = null,
    val fastMode: String? = null,
    val targetTemperatureC: Double? = null,
    val targetTemperatureF: Double? = null,
    val cloneTargetTemperatureMode: Int? = null,
    val applianceState: String? = null,
    val sensorTemperatureC: Double? = null,
    val sensorTemperatureF: Double? = null,
    val temperatureAdjustingState: Int? = null,
    val programmedSetting: ProgrammedSetting? = null
) {
    // Each bit of the mask marks a field that was read; fields whose bit is clear stay null.
    public constructor(
        mask: Int,
        alerts: List<Alert>?,
        doorState: String?,
        fastModeTimeToEnd: Int?,
        fastMode: String?,
        targetTemperatureC: Double?,
        targetTemperatureF: Double?,
        cloneTargetTemperatureMode: Int?,
        applianceState: String?,
        sensorTemperatureC: Double?,
        sensorTemperatureF: Double?,
        temperatureAdjustingState: Int?,
        programmedSetting: ProgrammedSetting?
    ) : this(
        if ((mask and 0x1) == 0) null else alerts,
        if ((mask and 0x2) == 0) null else doorState,
        if ((mask and 0x4) == 0) null else fastModeTimeToEnd,
        if ((mask and 0x8) == 0) null else fastMode,
        if ((mask and 0x10) == 0) null else targetTemperatureC,
        if ((mask and 0x20) == 0) null else targetTemperatureF,
        if ((mask and 0x40) == 0) null else cloneTargetTemperatureMode,
        if ((mask and 0x80) == 0) null else applianceState,
        if ((mask and 0x100) == 0) null else sensorTemperatureC,
        if ((mask and 0x200) == 0) null else sensorTemperatureF,
        if ((mask and 0x400) == 0) null else temperatureAdjustingState,
        if ((mask and 0x800) == 0) null else programmedSetting
    )

    /**
     * The array is indexed by element position; null entries mean the serializer uses a built-in
     * one for that slot, so its length and order must follow the constructor's parameter order.
     */
    public companion object {
        // Index 0 (alerts) and indices 2, 6 and 10, which are the Int fields fastModeTimeToEnd,
        // cloneTargetTemperatureMode and temperatureAdjustingState, have dedicated converters.
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ArrayListSerializer(AlertSerializer),
            null,
            IntFieldSerializer(2),
            null,
            null,
            null,
            IntFieldSerializer(2),
            null,
            null,
            null,
            IntFieldSerializer(2),
            null
        )
    }
}
