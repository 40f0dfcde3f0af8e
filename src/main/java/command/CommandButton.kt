package command

import commands.CommandType

/**
 * One of the command buttons of a care product's screen: the command it sends ([type]), its label
 * key (the command's name, README placeholders) and whether it can be pressed now ([isEnabled]).
 */
class CommandButton(
    val type: CommandType,
    val labelKey: String = type.name,
    val isEnabled: Boolean = true,
)
