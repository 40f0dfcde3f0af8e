/*
 * Wraps a finished update's LoggerFactory result as a FilterResettingState; @JvmField makes it a
 * plain field for Java.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class FridgeSoundUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
