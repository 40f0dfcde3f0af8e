package app.resources

import app.state.ButtonSize
import commands.CommandType

/** The command buttons of a care appliance's screen: their size and label. */
interface ButtonResources {
    fun buttonSize(buttonType: CommandType): ButtonSize

    fun buttonLabel(buttonType: CommandType): String?
}
