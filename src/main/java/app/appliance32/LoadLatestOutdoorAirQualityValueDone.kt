/*
 * Event reporting one appliance's latest outdoor air-quality value, whose PM2.5 reading may be
 * null.
 */
package app.appliance32

import app.events.Event
import wellbeing.SensorType

data class LoadLatestOutdoorAirQualityValueDone(
        val applianceId: String,
        val valueType: SensorType,
        val oaqPm25: Int?
) : Event()
