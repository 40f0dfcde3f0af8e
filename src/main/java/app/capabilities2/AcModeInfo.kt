package app.capabilities2

import app.dalvolia.model.HeatMode
import wellbeing.WellbeingCapabilities

/** Per-mode facts of an air conditioner's [capabilities]. */
class AcModeInfo(private val capabilities: WellbeingCapabilities) {
    /**
     * True when a target temperature scale is declared and the mode's action neither disables it
     * nor makes it read-only.
     */
    fun hasTargetTemperature(mode: HeatMode): Boolean = hasTargetTemperature(mode as Any?)

    /** The same for a mode held untyped (a mode status value): read by its name. */
    fun hasTargetTemperature(mode: Any?): Boolean =
        listOf(CapabilityKey.TargetTemperatureC, CapabilityKey.TargetTemperatureF).any { key ->
            capabilities.hasComponent(key) &&
                capabilities.findAction(CapabilityKey.Mode, (mode as? Enum<*>)?.name ?: mode?.toString(), key)
                    .let { it == null || (it.disabled != true && it.access != "read") }
        }
}

/** Whether an air conditioner's air filter is fitted; null when unknown. */
data class AcAirFilter(val filterPresent: Boolean?)

/** The swing directions an air conditioner's [capabilities] declare. */
class AcSwingFeatures(private val capabilities: WellbeingCapabilities) {
    fun hasVerticalSwing(): Boolean = capabilities.hasComponent(CapabilityKey.VerticalSwing)

    fun hasHorizontalSwing(): Boolean = capabilities.hasComponent(CapabilityKey.HorizontalSwing)

    fun hasDiffuse(): Boolean = capabilities.hasComponent(CapabilityKey.Diffuse)
}
