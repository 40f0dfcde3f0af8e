package app.model

import app.api.TextKey
import app.card.CardColor
import wellbeing.SensorValue

/**
 * One reading of a dehumidifier as its readings list shows it (app.country.select.ReadingsBridge):
 * the key of the reading's name, its air quality band and its value as text.
 */
class SensorReading(
    @JvmField val type: TextKey?,
    @JvmField val level: CardColor,
    @JvmField val label: String,
) {
    companion object {
        /**
         * The reading of [value]: its own title (the sensor's name when it has none), its band and
         * its value as a whole number ("-" when it has none, as the reading cards show it).
         */
        @JvmStatic
        fun of(value: SensorValue): SensorReading =
            SensorReading(value.titleKey ?: value.type.label, value.level, value.value?.toInt()?.toString() ?: "-")
    }
}
