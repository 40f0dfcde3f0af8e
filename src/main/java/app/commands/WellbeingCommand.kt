package app.commands

import app.callbacks.CommandCallback

/** A text value sent to the wellbeing device [deviceId]; [callback] gets the reply. */
data class WellbeingCommand(val deviceId: String, val value: String, val callback: CommandCallback)
