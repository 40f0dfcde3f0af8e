/*
 * Holds the target state of one favorite for an appliance as nullable fields, including power, fan
 * mode and speed, humidity, temperature, lights, lock and ionizer.
 */
package app.favorite

import wellbeing.AirQualityType
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.FanMode
import wellbeing.OnOffSetting
import wellbeing.OnOffState3
import wellbeing.PowerState

/**
 * As a data class, two actions are equal only when all sixteen fields are equal.
 */
public data class ApFavoriteAction(
        val applianceState: PowerState?,
        val workMode: FanMode?,
        val fanSpeed: Int?,
        val uiLight: Boolean?,
        val safetyLock: Boolean?,
        val heating: Boolean?,
        val ionizer: Boolean?,
        val humidificationOn: Boolean?,
        val targetHumidity: Int?,
        val targetTemperature: Int?,
        val aqiLight: AmbientMode?,
        val galriRix: ApplianceModeValue?,
        val quietFan: OnOffState3?,
        val pmLeadingMode: AirQualityType?,
        val uvLight: OnOffSetting?,
        val powerOff: Boolean?
)
