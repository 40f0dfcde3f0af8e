package app.optimistic

import app.alerts.ReportComponent
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.command.PropertyOption
import commands.CommandEntry
import optimistic.OptimisticChange

/**
 * Applies a change the user made to the local copy of an appliance before the appliance confirms
 * it (the optimistic UI): the result names the appliance and the components the change touched,
 * which the commands are then built from.
 */
class OptimisticApplianceUpdater {
    /** The change of [components] on [appliance]; null when the appliance is no model or nothing changes. */
    suspend fun applyComponents(appliance: Appliance, components: List<ReportComponent>): OptimisticChange? {
        val model = appliance as? ApplianceModel ?: return null
        if (components.isEmpty()) return null
        return OptimisticChange(model, components.associate { it.label() to it.payload })
    }

    /** The change of [option] on [appliance]; null when the appliance is no model or the option sets no property. */
    suspend fun applyOption(appliance: Appliance, option: CommandEntry): OptimisticChange? {
        val model = appliance as? ApplianceModel ?: return null
        val property = option as? PropertyOption ?: return null
        return OptimisticChange(model, mapOf(property.path.value to property.value))
    }
}
