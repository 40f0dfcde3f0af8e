package charts

import app.appliance.model.ApplianceType
import wellbeing.Market
import wellbeing.Period
import wellbeing.SensorSample
import wellbeing.SensorValue

/** The chart points of a purifier's reading. */
object ChartPointMapper {
    /**
     * The points of [sensorValue] for [period]. The history is kept already graded for the appliance's
     * market and type, so the stored points are drawn as they are.
     */
    fun mapPoints(
        applianceMarket: Market,
        applianceType: ApplianceType,
        isExtendedRange: Boolean,
        sensorValue: SensorValue,
        period: Period,
    ): List<SensorSample>? = sensorValue.values[period]
}
