package app.temperature

import account.model.TemperatureUnit
import aircon.AcMode
import app.capabilities2.PropertyId
import wellbeing.WellbeingCapabilities

/** The temperature rules of an air conditioner's [capabilities] for its current [mode]. */
class TemperatureRules(
    val capabilities: WellbeingCapabilities,
    val mode: AcMode,
) {
    /**
     * True when [unit]'s target temperature cannot be set in [mode]: its component is not declared,
     * or the mode's action disables it or makes it read-only.
     */
    fun isExcluded(mode: AcMode, unit: TemperatureUnit): Boolean {
        val component = if (unit == TemperatureUnit.Fahrenheit) PropertyId.TargetTemperatureF else PropertyId.TargetTemperatureC
        if (!capabilities.hasComponent(component)) return true
        val action = capabilities.findAction(PropertyId.Mode, mode.name, component) ?: return false
        return action.disabled == true || action.access == "read"
    }
}
