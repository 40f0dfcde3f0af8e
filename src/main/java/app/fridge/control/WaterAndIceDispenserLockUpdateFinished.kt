/*
 * Filter-resetting state signalling that the dispenser lock update finished, with its result.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class WaterAndIceDispenserLockUpdateFinished(val result: LoggerFactory) : FilterResettingState()
