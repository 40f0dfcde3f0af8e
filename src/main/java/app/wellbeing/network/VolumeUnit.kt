package app.wellbeing.network

import kotlinx.serialization.Serializable

/**
 * A command to an air purifier: the settings to change, each null when the command leaves it
 * alone. Written and read by [WellbeingPurifierCommandSerializer], which leaves null settings out
 * of the JSON, so a command touches only the settings it holds.
 */
@Serializable(with = WellbeingPurifierCommandSerializer::class)
data class VolumeUnit(
    val applianceState: String? = null,
    val workmode: String? = null,
    val fanspeed: Int? = null,
    val uiLight: Boolean? = null,
    val safetyLock: Boolean? = null,
    val ionizer: Boolean? = null,
    val humidification: Boolean? = null,
    val humidityTarget: Int? = null,
    val aqiLight: String? = null,
    val quietFan: String? = null,
    val uvState: String? = null,
    val pmLeadingMode: String? = null,
    val heating: Boolean? = null,
    val temperatureTarget: Int? = null,
    val uvWaterState: String? = null,
    val louverSwing: String? = null,
)
