/*
 * Wraps one on/off setting for display: its key, its current state, whether it may be changed, and
 * its localized labels. The title comes from the labels' card title. createAction hands the new
 * checked state to the supplied callback and returns that callback's CommandEntry. The label
 * resolver is taken from Koin.
 */
package app.elneto

import componentvalue.OptionKey
import commands.CommandEntry
import app.connectivity2.LabelResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToggleViewContainerImpl(
    override val componentName: OptionKey,
    override val isToggleOn: Boolean,
    override val isEnabled: Boolean,
    override val resource: LocalizedLabels,
    val onCheckedChange: (Boolean) -> CommandEntry
) : KoinComponent, ApplianceSettingsItem {

    /**
     * Resolved from Koin on first read, so Koin must be started before this property is used.
     */
    override val strings: LabelResolver by inject()

    /**
     * Only builds the command: nothing is sent here and isToggleOn is not changed.
     */
    override fun createAction(value: Boolean): CommandEntry = onCheckedChange(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is ToggleViewContainerImpl) == false) return false

        if (componentName != other.componentName) return false
        if (isToggleOn != other.isToggleOn) return false
        if (isEnabled != other.isEnabled) return false
        if (resource != other.resource) return false
        // The callback takes part in equality, so two containers that differ only in their
        // callback instance can be unequal.
        if (onCheckedChange != other.onCheckedChange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentName.hashCode()
        result = 31 * result + isToggleOn.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + onCheckedChange.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToggleViewContainerImpl(componentName=$componentName, isToggleOn=$isToggleOn, isEnabled=$isEnabled, resource=$resource, onCheckedChange=$onCheckedChange)"
    }

    override val title: String
        get() = resource.cardTitle
}
