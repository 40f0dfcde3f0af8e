/*
 * Event carrying the result of an accent light update, as a filter-resetting state.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class AccentLightUpdateFinished(val result: LoggerFactory) : FilterResettingState()
