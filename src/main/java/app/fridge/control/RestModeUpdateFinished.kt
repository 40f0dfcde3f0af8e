/*
 * Carries a completed update's LoggerFactory result; data class gives value equality over it.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class RestModeUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
