package app.appliance.settings

/**
 * One setting of a favorite (or of the settings list): its icon and name, the option selected and
 * that option's value, and the icon's description for accessibility.
 */
abstract class SettingItem {
    abstract val settingIcon: String
    abstract val settingName: String
    abstract val selection: String
    abstract val selectionValue: String
    abstract val iconDescription: String

    /** The value of the selected option (the name the favorite's remote form uses). */
    open val value: String get() = selectionValue

    /** The setting's key (as HoodSetting's keys name it): the option selected. */
    open val key: String get() = selection

    /** The label a summary of settings shows for this one: its name. */
    open fun label(): String = settingName
}
