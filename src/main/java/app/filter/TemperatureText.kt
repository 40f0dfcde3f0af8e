package app.filter

import app.api.TextKey

/**
 * A text that reads differently by temperature unit: [metricText] for degrees Celsius, [usText]
 * for degrees Fahrenheit (the recommended fridge and freezer temperatures, for example).
 */
data class TemperatureText(
    val metricText: TextKey,
    val usText: TextKey,
)
