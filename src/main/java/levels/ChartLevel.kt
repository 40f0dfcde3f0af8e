package levels

/**
 * The level of a ring of the colour temperature chart (minimum, medium or maximum): the hood
 * light's brightness level, under the name the chart gives it.
 */
typealias ChartLevel = app.brightness.BrightnessLevel
