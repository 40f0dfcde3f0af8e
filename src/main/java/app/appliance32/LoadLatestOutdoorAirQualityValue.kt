/*
 * Event requesting an appliance's latest outdoor reading of one sensor type.
 */
package app.appliance32

import app.events.Event
import wellbeing.SensorType

data class LoadLatestOutdoorAirQualityValue(
    val applianceId: String,
    val valueType: SensorType
) : Event()
