/*
 * Event carrying an air filter reset result and whether the reset came from the guide.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class AirFilterResetFinished(
    val result: LoggerFactory,
    val isResetFilterFromGuide: Boolean
) : FilterResettingState()
