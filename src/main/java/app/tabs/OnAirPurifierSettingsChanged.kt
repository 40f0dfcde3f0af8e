package app.tabs

import wellbeing.AirQualityType
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.OnOffSetting
import wellbeing.OnOffState3

/**
 * Event emitted when the user modifies air purifier task settings (work mode, fan speed, lights,
 * humidity, heating ...). Carries only the properties that changed; all other fields remain null.
 * The work mode is the text of a [wellbeing.FanMode] ("Auto", "Manual" ...), as the task
 * properties store it.
 */
data class OnAirPurifierSettingsChanged(
    val internalTaskId: String,
    val workMode: String? = null,
    val uiLight: Boolean? = null,
    val uvLight: OnOffSetting? = null,
    val fanSpeed: Int? = null,
    val humidificationOn: Boolean? = null,
    val targetHumidity: Int? = null,
    val aqiLight: AmbientMode? = null,
    val galriRix: ApplianceModeValue? = null,
    val isHeating: Boolean? = null,
    val temperatureTarget: Int? = null,
    val quietFan: OnOffState3? = null,
    val isPetModeOn: Boolean? = null,
    val pmLeadingMode: AirQualityType? = null,
    val ionizer: Boolean? = null,
) : purifier.AirPurifierTaskRequest
