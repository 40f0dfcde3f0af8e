package app.capability

import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.command.PropertyOption
import commands.CommandEntry
import componentvalue.OptionKey

/**
 * Whether options of [appliance] are turned into components by dedicated rules (the quick select
 * and humidity target rules): the appliance reports one of those two options.
 */
fun hasOptionRules(appliance: ApplianceModel): Boolean {
    val properties = appliance.properties
    return properties.containsKey(OptionKey.QuickSelect.key) || properties.containsKey(OptionKey.HumidityTarget.key)
}

/** Whether [appliance] takes its user selections without the program beside them: it reports no program. */
fun ignoresProgram(appliance: ApplianceModel): Boolean = !appliance.properties.containsKey(OptionKey.Program.key)

/** The value [properties] hold for the property [key] (null when they hold none). */
fun propertyValue(key: OptionKey, properties: Map<*, *>): Any? = properties[key.key]

/** The builder of the commands that set options of [appliance]. */
fun commandBuilder(appliance: ApplianceModel): CommandBuilder = CommandBuilder(appliance.id)

/** Builds the commands that set options of the appliance [applianceId]. */
class CommandBuilder(val applianceId: String) {
    /**
     * The commands for [option]: one per component the change touched ([components], name to
     * value); without any, the option's own property and value. [isUserSelection] tells a user
     * selection from a setting of the appliance; both are sent the same way.
     */
    fun buildCommands(option: CommandEntry, isUserSelection: Boolean, components: Map<String, Any?>): List<ControlCommand> {
        if (components.isNotEmpty()) return components.map { (name, value) -> ControlCommand(name, value) }
        val property = option as? PropertyOption ?: return emptyList()
        return listOf(ControlCommand(property.path.value, property.value))
    }
}
