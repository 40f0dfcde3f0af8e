/*
 * Immutable air purifier task settings that extend BaseState; only workmode, fanspeed and
 * maxFanSpeed must be supplied, and every other property has a default value.
 */
package app.task3

import app.api.TextKey
import app.task.BaseState
import wellbeing.AirQualityType
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.OnOffSetting
import wellbeing.OnOffState3

/**
 * Most optional properties default to null, but isUILightVisible and isQuietFanButtonsDataVisible
 * default to false, so callers that leave them out get false rather than null.
 */
data class AirPurifierTaskProperties(
    val workmode: String,
    val fanspeed: Int,
    val maxFanSpeed: Int,
    val uiLight: Boolean? = null,
    val humidificationOn: Boolean? = null,
    val targetHumidity: Int? = null,
    val isHeating: Boolean? = null,
    val temperatureTarget: Int? = null,
    val aqiLight: AmbientMode? = null,
    val galriRix: ApplianceModeValue? = null,
    val uvLight: OnOffSetting? = null,
    val quietFan: OnOffState3? = null,
    val pmLeadingMode: AirQualityType? = null,
    val ionizer: Boolean? = null,
    val isUILightVisible: Boolean? = false,
    val remoteQuietFanDescription: TextKey? = null,
    val isQuietFanButtonsDataVisible: Boolean? = false,
    val isPetModeOn: Boolean? = null
) : BaseState()
