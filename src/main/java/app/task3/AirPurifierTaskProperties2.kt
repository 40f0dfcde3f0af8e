package app.task3

import app.api.TextKey
import app.task.BaseState
import wellbeing.AirQualityType
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.OnOffSetting
import wellbeing.OnOffState3

/**
 * The settings of an air purifier task in the shape the air purifier task mapper
 * (app.device.mapping.FanStateMapper) builds them (beside
 * [AirPurifierTaskProperties]). Work mode, fan speed and the top fan speed are required; the quiet
 * fan row is clickable and not fixed, and the always-on row hidden, unless given; every other
 * setting is null until given.
 */
data class AirPurifierTaskProperties2(
    val workmode: String,
    val fanspeed: Int,
    val maxFanSpeed: Int,
    val ionizer: Boolean? = null,
    val humidityEnabled: Boolean? = null,
    val targetHumidity: Int? = null,
    val heatingEnabled: Boolean? = null,
    val targetTemperature: Int? = null,
    val ambientMode: AmbientMode? = null,
    val applianceMode: ApplianceModeValue? = null,
    val quietMode: OnOffState3? = null,
    val airQualityType: AirQualityType? = null,
    val nanoe: Boolean? = null,
    val onOffSetting: OnOffSetting? = null,
    val clickable: Boolean = true,
    val quietDescription: TextKey? = null,
    val quietFanAlways: Boolean = false,
    val isAlwaysOnVisible: Boolean = false,
) : BaseState()
