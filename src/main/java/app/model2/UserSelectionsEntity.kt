package app.model2

import kotlinx.serialization.Serializable

/**
 * The settings a routine stores for an appliance command (mode, temperatures, fan speed, humidity,
 * light, swing, clean air), each optional. [UserSelectionsEntitySerializer] writes it under the
 * names of the cloud's routine entity; `Workmode`, `Fanspeed` and `UILight` keep the capitals of
 * their keys.
 */
@Serializable(with = UserSelectionsEntitySerializer::class)
data class UserSelectionsEntity(
    val executeCommand: String? = null,
    val mode: String? = null,
    val modeEcpValue: String? = null,
    val temperatureRepresentation: String? = null,
    val targetTemperatureC: Int? = null,
    val targetTemperatureF: Int? = null,
    val fanSpeedSetting: String? = null,
    val fanSpeedSettingEcpValue: String? = null,
    val operativeMode: String? = null,
    val operativeModeEcpValue: String? = null,
    val targetHumidity: Int? = null,
    val displayLight: String? = null,
    val verticalSwing: String? = null,
    val cleanAirMode: Int? = null,
    val Workmode: String? = null,
    val Fanspeed: Int? = null,
    val UILight: Boolean? = null,
)
