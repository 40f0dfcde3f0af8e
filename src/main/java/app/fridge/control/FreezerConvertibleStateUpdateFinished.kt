/*
 * Ends a freezer convertible state update and carries its outcome in result.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class FreezerConvertibleStateUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
