package app.coldstorage

import app.filter.Temperature

/**
 * Temperature of a fridge cavity with the range it may be set in: the current [temperature],
 * its bounds, the default (null where the appliance gives none) and the step, in whole degrees.
 */
data class TemperatureSettings(
    val temperature: Temperature,
    val maxTemperature: Temperature,
    val minTemperature: Temperature,
    val defaultTemperature: Temperature?,
    val temperatureStep: Int,
)
