/*
 * Filter-resetting state signalling that a water filter reset finished, noting whether a guide
 * started it.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class WaterFilterResetFinished(
    val result: LoggerFactory,
    val isResetFilterFromGuide: Boolean
) : FilterResettingState()
