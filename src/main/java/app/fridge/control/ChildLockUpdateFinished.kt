/*
 * Ends a child lock update and carries its outcome in result.
 */
package app.fridge.control

import app.logging5.LoggerFactory

data class ChildLockUpdateFinished(@JvmField val result: LoggerFactory) : FilterResettingState()
