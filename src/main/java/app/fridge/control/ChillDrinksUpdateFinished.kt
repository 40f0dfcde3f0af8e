/*
 * Ends a chill drinks run, where result is UpdateSucceeded(null) or CommandError(null).
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class ChillDrinksUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
