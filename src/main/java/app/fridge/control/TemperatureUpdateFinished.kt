/*
 * Filter-resetting state signalling that a temperature update finished, holding its result.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class TemperatureUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
