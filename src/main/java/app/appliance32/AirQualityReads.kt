package app.appliance32

import app.appliance.model.Appliance
import app.websocket.ApplianceListState
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingSensorChart
import wellbeing.WellbeingSensorChartResponse

/** The account's appliances, under the name the air quality handlers read them by. */
internal val ApplianceListState.items: List<Appliance>?
    get() = appliances

/** The reading of a temperature sensor; null for the other sensors. */
internal val SensorValue.temperature: Float?
    get() = if (type == SensorType.Temp) value else null

/** A chart response with its [values] first, as the air quality handlers build one. */
internal fun WellbeingSensorChartResponse(values: List<WellbeingSensorChart>, success: Boolean): WellbeingSensorChartResponse =
    WellbeingSensorChartResponse(success = success, values = values)
