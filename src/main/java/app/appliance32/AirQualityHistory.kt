package app.appliance32

import app.appliance.model.Appliance
import app.capabilities2.WellbeingAc
import app.core2.hasData
import wellbeing.SensorValue
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingPurifier

/**
 * [appliance] with the history this result carries: its reading of [LoadAirQualityHistoricalDataDone.valueType]
 * keeps the loaded indoor series for the period (as its [SensorValue.values]) and the loaded outdoor one (as its
 * [SensorValue.outdoorValues]); a series that brought no data leaves what the reading held. Null for an appliance
 * whose model has no readings (the air purifiers, dehumidifier and air conditioner have them).
 */
fun LoadAirQualityHistoricalDataDone.applyTo(appliance: Appliance): Appliance? {
    val readings: (List<SensorValue>) -> List<SensorValue> = { values ->
        values.map { reading ->
            if (reading.type != valueType) reading
            else reading.copy(
                colorRanges = if (indoorData.hasData) reading.colorRanges + (period to indoorData.values) else reading.colorRanges,
                rangeLabels = if (outdoorData.hasData) reading.rangeLabels.orEmpty() + (period to outdoorData.values) else reading.rangeLabels,
            )
        }
    }
    return when (appliance) {
        is WellbeingAirPurifier -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        is WellbeingPurifier -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        is WellbeingDehumidifier -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        is WellbeingAc -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        else -> null
    }
}
