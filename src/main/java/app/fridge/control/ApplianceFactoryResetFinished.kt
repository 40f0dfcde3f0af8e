/*
 * Event carrying the result of an appliance factory reset, as a filter-resetting state.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class ApplianceFactoryResetFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
