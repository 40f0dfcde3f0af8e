package app.fridge.control

import app.coldstorage.BoostMode

/**
 * Requested boost for one fridge cavity: the boost screen dispatches it with the mode the user
 * selected, and [cavityBoostLockHandler] turns it into the toggling command for that cavity.
 */
data class ProcessBoostModeCommand(
    val boostModeType: BoostMode
) : ApplianceAction()
