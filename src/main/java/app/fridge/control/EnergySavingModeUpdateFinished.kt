/*
 * Ends an energy saving mode update and carries its outcome in result.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class EnergySavingModeUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
