/*
 * Event asking for an appliance's historical sensor readings over a period, with a progress
 * callback.
 */
package app.appliance32

import app.events.Event
import wellbeing.Period
import wellbeing.SensorValue

data class LoadAirQualityHistoricalData(
    val applianceId: String,
    val sensorValue: SensorValue?,
    val period: Period,
    val progress: (Boolean) -> Unit,
) : Event()
