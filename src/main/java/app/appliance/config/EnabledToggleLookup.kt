/*
 * Checks whether a string names a toggle state, returning true only for ENABLED.
 */
package app.appliance.config

object EnabledToggleLookup {
    fun isToggleEnabled(value: String): Boolean =
        ToggleState.all().firstOrNull { it.name == value } == ToggleState.ENABLED
}
