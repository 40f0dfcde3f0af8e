package accessibility

import app.api.Keys
import app.card.CardColor
import app.connectivity2.LabelResolver
import wellbeing.LineStyle
import wellbeing.SensorType
import wellbeing.SensorValue

/**
 * The spoken description of an air quality reading row (app/screens2/AirQualityComponents
 * MeasurementRow): the reading's name, the text of its band, then the value the row shows with its
 * unit, e.g. "Humidity, Good, 40 %". A row drawn dashed is spoken as unavailable, with no number;
 * temperature rows, and readings whose band is None or Dashed, leave the band out.
 * [value] is the row's [SensorValue], [style] its [LineStyle] and [level] the whole number it shows.
 */
class SensorReadingDescriber(private val labels: LabelResolver) : SensorDescriber {

    override fun describe(value: Any?, style: Any?, level: Any?): String {
        val reading = value as SensorValue
        val type = reading.type
        val valueText = when {
            style == LineStyle.Dashed -> labels.text(Keys.of("alttext_Unavailable"))
            type == SensorType.Temp -> labels.format(Keys.of("Temp_DegreesOnly"), level.toString())
            // The unit the row shows beside the number (AirQualityComponentsSupport.ValueText).
            else -> level.toString() + " " + labels.text(Keys.textKey(type.name))
        }
        val showBand = type != SensorType.Temp && reading.level != CardColor.None &&
            reading.level != CardColor.Dashed && reading.statusKey != null
        val bandText = if (showBand) labels.text(reading.statusKey) + ", " else ""
        return labels.text(type.label()) + ", " + bandText + valueText
    }
}
