/*
 * Finished-update FilterResettingState; its single LoggerFactory result is a Java-visible field.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class SabbathModeUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
