package app.appliance.settings

/** A group of an appliance's settings, by its path. */
enum class SettingGroup(private val path: String) {
    UserSelections("UserSelections");

    fun path(): String = path
}
