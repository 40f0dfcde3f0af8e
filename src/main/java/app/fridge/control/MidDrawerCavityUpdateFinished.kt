/*
 * A FilterResettingState holding one finished update's LoggerFactory result, exposed through
 * @JvmField.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class MidDrawerCavityUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
