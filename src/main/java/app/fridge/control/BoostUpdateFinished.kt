/*
 * Event carrying the result of a boost update, as a filter-resetting state.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class BoostUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
