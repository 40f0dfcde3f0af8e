package app.rules

import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance13.ApplianceModel
import app.command.PropertyOption
import commands.CommandEntry
import componentvalue.DataSource

/**
 * Rules that turn an option the user chose into the components it sets on the appliance. By
 * default an option sets its own property to its value (a root component); rules of options that
 * set more override [componentsFor].
 */
abstract class OptionRules {
    open fun componentsFor(appliance: ApplianceModel, option: CommandEntry): List<ReportComponent> {
        val property = option as? PropertyOption ?: return emptyList()
        return listOf(StringComponent(property.path.value, property.value?.toString().orEmpty(), DataSource.Root.value))
    }
}
