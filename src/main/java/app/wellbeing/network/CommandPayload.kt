package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A command to an air purifier sent through the command transport (app.ac.commands.DeviceCommandSender):
 * the settings to change, each null when the command leaves it alone. Null settings keep their
 * default and are left out of the JSON, so a command touches only the settings it holds. A setting
 * that the purifiers' state mappers read (app.properties.DeviceProperty, wellbeing2's reported
 * states: "Workmode", "Fanspeed", "SafetyLock", "Ionizer", "UILight") goes under that name, so the
 * state that the command changes is the one the app reads back; the dehumidifier's mode
 * ([applianceMode]) goes as its state names it ("mode"). The other keys are the property names
 * (placeholders: no state mapper reads them).
 */
@Serializable
data class CommandPayload(
    @SerialName("Workmode") val mode: String? = null,
    val applianceState: String? = null,
    @SerialName("Fanspeed") val fanSpeed: Int? = null,
    val galriRix: String? = null,
    val aqiLed: String? = null,
    @SerialName("SafetyLock") val safetyLock: Boolean? = null,
    val childLock: Boolean? = null,
    val humidification: Boolean? = null,
    val targetHumidity: Int? = null,
    @SerialName("Ionizer") val ionizer: Boolean? = null,
    val pmLeadingMode: String? = null,
    val quietMode: String? = null,
    val displayBrightness: Int? = null,
    @SerialName("UILight") val uiLight: Boolean? = null,
    val uvLight: String? = null,
    val leftTankUvLight: String? = null,
    val verticalSwing: String? = null,
    val displayLight: String? = null,
    val filterReset: String? = null,
    val targetTemperature: Int? = null,
    val fanSpeedSetting: String? = null,
    @SerialName("mode") val applianceMode: String? = null,
) : SerializerMarker
