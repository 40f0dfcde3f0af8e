package app.format

import app.quality.AirQuality
import kotlin.math.roundToInt

/** Formats a humidity reading for an appliance card. */
object HumidityFormatter {
    /**
     * The reading as a whole percentage; the [level] and the product code do not change the text.
     */
    fun format(value: Number?, level: AirQuality?, productCode: String?): String {
        val percent = value?.toDouble()?.roundToInt() ?: return ""
        return "$percent%"
    }
}
