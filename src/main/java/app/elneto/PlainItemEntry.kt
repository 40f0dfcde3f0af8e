package app.elneto

import commands.CommandEntry
import options.PlainItem

/** The command that sets the switch on ([enabled] true) or off. */
fun PlainItem.createEntry(enabled: Boolean): CommandEntry = withValue(enabled)
