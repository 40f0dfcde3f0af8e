package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * A command to an air conditioner: the settings to change, each null when the command leaves it
 * alone. Written and read by [WellbeingAcCommandSerializer], which leaves null settings out of the
 * JSON, so a command touches only the settings it holds.
 */
@Serializable(with = WellbeingAcCommandSerializer::class)
data class WellbeingAcCommand(
    val executeCommand: String? = null,
    val mode: String? = null,
    val temperatureRepresentation: String? = null,
    val targetTemperatureC: Int? = null,
    val targetTemperatureF: Int? = null,
    val fanSpeedSetting: String? = null,
    val startTime: Long? = null,
    val stopTime: Long? = null,
    val uiLockMode: Boolean? = null,
    val verticalSwing: String? = null,
    val horizontalSwing: String? = null,
    val flapPositionAvoidUser: String? = null,
    val sleepMode: String? = null,
    val filterReset: String? = null,
    val cleanAirMode: String? = null,
    val energySavingMode: String? = null,
    val turboFunction: String? = null,
    val autoCleanTrigger: String? = null,
    val iClean: String? = null,
    val xFan: String? = null,
    val autoSenseMode: String? = null,
    val comfortAir: String? = null,
    val displayLight: String? = null,
    val flapOscillate: String? = null,
    val flapPosition: String? = null,
    val soundVolume: Int? = null,
) {
    /**
     * The constructor the serializer calls: bit n of [seen] marks element n read; an element not
     * read keeps its default.
     */
    constructor(
        seen: Int,
        executeCommand: String?,
        mode: String?,
        temperatureRepresentation: String?,
        targetTemperatureC: Int?,
        targetTemperatureF: Int?,
        fanSpeedSetting: String?,
        startTime: Long?,
        stopTime: Long?,
        uiLockMode: Boolean?,
        verticalSwing: String?,
        horizontalSwing: String?,
        flapPositionAvoidUser: String?,
        sleepMode: String?,
        filterReset: String?,
        cleanAirMode: String?,
        energySavingMode: String?,
        turboFunction: String?,
        autoCleanTrigger: String?,
        iClean: String?,
        xFan: String?,
        autoSenseMode: String?,
        comfortAir: String?,
        displayLight: String?,
        flapOscillate: String?,
        flapPosition: String?,
        soundVolume: Int?,
    ) : this(
        if (seen and (1 shl 0) != 0) executeCommand else null,
        if (seen and (1 shl 1) != 0) mode else null,
        if (seen and (1 shl 2) != 0) temperatureRepresentation else null,
        if (seen and (1 shl 3) != 0) targetTemperatureC else null,
        if (seen and (1 shl 4) != 0) targetTemperatureF else null,
        if (seen and (1 shl 5) != 0) fanSpeedSetting else null,
        if (seen and (1 shl 6) != 0) startTime else null,
        if (seen and (1 shl 7) != 0) stopTime else null,
        if (seen and (1 shl 8) != 0) uiLockMode else null,
        if (seen and (1 shl 9) != 0) verticalSwing else null,
        if (seen and (1 shl 10) != 0) horizontalSwing else null,
        if (seen and (1 shl 11) != 0) flapPositionAvoidUser else null,
        if (seen and (1 shl 12) != 0) sleepMode else null,
        if (seen and (1 shl 13) != 0) filterReset else null,
        if (seen and (1 shl 14) != 0) cleanAirMode else null,
        if (seen and (1 shl 15) != 0) energySavingMode else null,
        if (seen and (1 shl 16) != 0) turboFunction else null,
        if (seen and (1 shl 17) != 0) autoCleanTrigger else null,
        if (seen and (1 shl 18) != 0) iClean else null,
        if (seen and (1 shl 19) != 0) xFan else null,
        if (seen and (1 shl 20) != 0) autoSenseMode else null,
        if (seen and (1 shl 21) != 0) comfortAir else null,
        if (seen and (1 shl 22) != 0) displayLight else null,
        if (seen and (1 shl 23) != 0) flapOscillate else null,
        if (seen and (1 shl 24) != 0) flapPosition else null,
        if (seen and (1 shl 25) != 0) soundVolume else null,
    )
}
