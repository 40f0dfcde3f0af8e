package app.ui11

import app.appliance17.ControlCommand
import app.appliance6.ApplianceHub
import appliance.control.ApplianceOption
import commands.CommandEntry

/** The commands of selected option entries (app.ui11.HowItWorksScreens is a file facade). */
object HowItWorksCommands {
    /** One command per option entry of [list]: its component's code and its value; other entries give none. */
    @JvmStatic
    fun buildCommands(componentStore: ApplianceHub, list: ArrayList<CommandEntry>): List<ControlCommand> =
        list.filterIsInstance<ApplianceOption>().map { ControlCommand(it.getCode().value, it.value) }
}
