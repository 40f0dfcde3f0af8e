package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/**
 * A command to an air purifier sent through the command transport (app.ac.commands.DeviceCommandSender):
 * the settings to change, each null when the command leaves it alone. Null settings keep their
 * default and are left out of the JSON, so a command touches only the settings it holds. The JSON
 * keys are the property names (placeholders: no file gives this command's wire names).
 */
@Serializable
data class CommandPayload(
    val mode: String? = null,
    val applianceState: String? = null,
    val fanSpeed: Int? = null,
    val galriRix: String? = null,
    val aqiLed: String? = null,
    val safetyLock: Boolean? = null,
    val childLock: Boolean? = null,
    val humidification: Boolean? = null,
    val targetHumidity: Int? = null,
    val ionizer: Boolean? = null,
    val pmLeadingMode: String? = null,
    val quietMode: String? = null,
    val displayBrightness: Int? = null,
    val uiLight: Boolean? = null,
    val uvLight: String? = null,
    val leftTankUvLight: String? = null,
    val verticalSwing: String? = null,
    val displayLight: String? = null,
    val filterReset: String? = null,
    val targetTemperature: Int? = null,
    val fanSpeedSetting: String? = null,
) : SerializerMarker
