/*
 * Carries one appliance setting's display text and chosen selection, filling SettingItem's
 * properties and adding an accessibility label for the setting name.
 */
package app.appliance.settings

data class ApplianceSetting(
    override val settingIcon: String = "",
    override val settingName: String = "",
    override val selection: String,
    override val selectionValue: String,
    override val iconDescription: String = "",
    val settingNameAccessibilityLabel: String = ""
) : SettingItem()
