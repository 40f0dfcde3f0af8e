package app.command

import commands.CommandEntry

/** Where an appliance property sits on the wire: its component name ([value]). */
data class PropertyPath(val value: String)

/** An option that sets one appliance property: the property's [path] and the [value] chosen. */
open class PropertyOption(val path: PropertyPath, override val value: Any?) : CommandEntry
