/*
 * Event holding the indoor and outdoor sensor chart responses for one appliance, sensor type and
 * period.
 */
package app.appliance32

import app.events.Event
import wellbeing.Period
import wellbeing.SensorType
import wellbeing.WellbeingSensorChartResponse

data class LoadAirQualityHistoricalDataDone(
    val applianceId: String,
    val valueType: SensorType,
    val period: Period,
    val indoorData: WellbeingSensorChartResponse,
    val outdoorData: WellbeingSensorChartResponse,
) : Event()
