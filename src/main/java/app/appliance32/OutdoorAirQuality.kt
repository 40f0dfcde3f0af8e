package app.appliance32

import app.appliance.model.Appliance
import wellbeing.LineStyle
import wellbeing.SensorValue
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * [appliance] with the latest outdoor value this result carries: its reading of
 * [LoadLatestOutdoorAirQualityValueDone.valueType] takes [LoadLatestOutdoorAirQualityValueDone.oaqPm25] as its outdoor
 * value ([SensorValue.outdoorValue]), and its outdoor line shows. A result without a value, or an appliance whose model
 * has no such reading (the purifiers have them), gives null.
 */
fun LoadLatestOutdoorAirQualityValueDone.applyTo(appliance: Appliance): Appliance? {
    val outdoor = oaqPm25?.toFloat() ?: return null
    val readings: (List<SensorValue>) -> List<SensorValue> = { values ->
        values.map { reading ->
            if (reading.type != valueType) reading
            else reading.copy(unit = outdoor, hideStyle = if (reading.hideStyle == LineStyle.Hidden) LineStyle.Normal else reading.hideStyle)
        }
    }
    return when (appliance) {
        is WellbeingPurifier -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        is WellbeingAirPurifier -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        is WellbeingPurifierA5A7 -> appliance.copy(sensorValues = readings(appliance.sensorValues))
        else -> null
    }
}
