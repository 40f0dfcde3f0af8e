package factories

import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import commands.CommandEntry
import options.ApplianceOption2

/**
 * Builds the control commands that set an appliance's components: each setting (a component with
 * the value the user chose) becomes one command for that component.
 */
class ComponentCommandBuilder(val appliance: ApplianceModel) {

    /**
     * The commands for [entry]: one command setting its component to its value; [isUserSelection]
     * tells whether the component is a user selection (its name already carries that path), and
     * [extraValues] are more components to set with it, by name. An entry that stands for no
     * component gives no command.
     */
    fun buildCommands(entry: CommandEntry, isUserSelection: Boolean, extraValues: Map<String, Any?>): List<ControlCommand?> {
        val component = (entry as? ApplianceOption2)?.component ?: return emptyList()
        return listOf(ControlCommand(component.name, entry.value)) +
            extraValues.map { (name, value) -> ControlCommand(name, value) }
    }
}

/** The command builder of [appliance]. */
fun createComponentViewModel(appliance: ApplianceModel): ComponentCommandBuilder = ComponentCommandBuilder(appliance)
