package app.ui11

import app.properties.DeviceProperty
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import cycle.CycleSubPhase
import program.CyclePhase
import settings.OnOffState

/**
 * Reads of a laundry appliance's components (its properties, keyed by component name) in the form
 * their Kotlin callers use, `OvenAssistantScreens.parseCyclePhase(components)`: those callers
 * import this object under that name, while the file facade OvenAssistantScreens keeps the
 * composables its Java callers call. Each read does on the components what the capability reads
 * of OvenAssistantScreens.kt (cyclePhase(), isNetworkAlwaysOn() ...) do on capabilities; a missing
 * component reads as no value.
 */
object CycleComponentChecks {
    /** The component stored under [key], or null when the appliance has none. */
    private fun component(components: Map<*, *>, key: String): EcpApplianceComponent? =
        components[key] as EcpApplianceComponent?

    private fun component(components: Map<*, *>, key: OptionKey): EcpApplianceComponent? =
        component(components, key.key)

    /**
     * The phase the cycle is in. A missing component, a value that is not text, or text matching
     * no phase all give UNAVAILABLE.
     */
    @JvmStatic
    fun parseCyclePhase(components: Map<*, *>): CyclePhase {
        val value = component(components, DeviceProperty.CYCLE_PHASE.stringValue).getStringOrNull()
            ?: return CyclePhase.UNAVAILABLE
        return CyclePhase.entries.firstOrNull { it.key == value } ?: CyclePhase.UNAVAILABLE
    }

    /** The sub-phase of the cycle; unknown or non-text values give UNAVAILABLE. */
    @JvmStatic
    fun parseCycleSubPhase(components: Map<*, *>): CycleSubPhase {
        val value = component(components, OptionKey.CycleSubPhase).getStringOrNull()
            ?: return CycleSubPhase.UNAVAILABLE
        return CycleSubPhase.entries.firstOrNull { it.key == value } ?: CycleSubPhase.UNAVAILABLE
    }

    /** Only a value equal to the ON value counts; a missing component gives false. */
    @JvmStatic
    fun isNetworkAlwaysOn(components: Map<*, *>): Boolean {
        val component = component(components, OptionKey.NetworkInterfaceAlwaysOn)
        return component != null && component.rawValue() == OnOffState.ON.value
    }

    /** Whether rinse hold (or its EWX1943A variant, whichever the appliance has first) is on. */
    @JvmStatic
    fun isRinseHoldEnabled(components: Map<*, *>): Boolean =
        (component(components, OptionKey.RinseHold) ?: component(components, OptionKey.EWX1943ARinseHold))
            .getBooleanValue()

    /** True only when all three cycle memory slots are present. */
    @JvmStatic
    fun hasAllCycleMemories(components: Map<*, *>): Boolean =
        arrayOf(OptionKey.CycleMemory1, OptionKey.CycleMemory2, OptionKey.CycleMemory3)
            .all { ShortcutHelpers.hasComponent(components, it) }

    /** The EWX1493A anti-crease-without-steam switch; false when missing or not a switch. */
    @JvmStatic
    fun isAntiCreaseNoSteam(components: Map<*, *>): Boolean =
        component(components, OptionKey.EWX1493AAntiCreaseNoSteam).getBooleanValue()

    /**
     * True when the measured load weight exceeds the nominal (washing) load weight. Either weight
     * missing means not over; equal weights are not over either.
     */
    @JvmStatic
    fun isOverNominalLoad(components: Map<*, *>): Boolean {
        val measured = component(components, OptionKey.MeasuredLoadWeight) ?: return false
        val nominal = component(components, OptionKey.WashingNominalLoadWeight) ?: return false
        return measured.getIntOrZero() > nominal.getIntOrZero()
    }

    /** Whether the appliance supports shortcut programs (it has the shortcut program list). */
    @JvmStatic
    fun supportsShortcuts(components: Map<*, *>): Boolean = ShortcutHelpers.supportsShortcutPrograms(components)
}
