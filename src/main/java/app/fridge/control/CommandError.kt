package app.fridge.control

import app.logging5.LoggerFactory

/**
 * A failed appliance setting update; [oldDataState] is the value the setting had before the
 * change (null when unknown), so the screen can put it back.
 */
data class CommandError(val oldDataState: Any? = null) : LoggerFactory
