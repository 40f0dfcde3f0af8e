package app.elneto

import appliance.config.ApplianceConfigItem

import commands.CommandEntry

import componentvalue.OptionKey

/**
 * A single configurable setting; createAction builds the command that sets it on or off.
 */
interface ApplianceSettingsItem : ApplianceConfigItem {
    fun createAction(value: Boolean): CommandEntry

    val componentName: OptionKey

    val resource: LocalizedLabels

    val title: String

    val isEnabled: Boolean

    val isToggleOn: Boolean
}
