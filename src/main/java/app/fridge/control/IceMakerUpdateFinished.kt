/*
 * Finished-update state whose LoggerFactory result Java callers read as a plain field.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class IceMakerUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
