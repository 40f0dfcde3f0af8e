package app.ui11

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/** Reads of the steam and load-weight settings of a laundry appliance's components (name or key -> component). */
object SteamOptionReader {
    private fun Map<*, *>.enabledComponent(key: OptionKey): EcpApplianceComponent? =
        (entries.firstOrNull { it.key == key.key || it.key == key }?.value as? EcpApplianceComponent)?.takeIf { it.isEnabled }

    /** The appliance offers steam mode (its steam mode setting is there and enabled). */
    @JvmStatic
    fun hasSteamSupport(components: Map<*, *>): Boolean = components.enabledComponent(OptionKey.EWX1943ASteamMode) != null

    /** The appliance offers load weight settings (a washing or drying nominal load weight is there and enabled). */
    @JvmStatic
    fun hasLoadWeightSettings(components: Map<*, *>): Boolean =
        components.enabledComponent(OptionKey.WashingNominalLoadWeight) != null ||
            components.enabledComponent(OptionKey.DryingNominalLoadWeight) != null

    /** The appliance reports the alternate (EWX1943A) rinse-hold or night-cycle settings. */
    @JvmStatic
    fun hasAlternateRinseOptions(components: Map<*, *>): Boolean =
        components.enabledComponent(OptionKey.EWX1943ARinseHold) != null ||
            components.enabledComponent(OptionKey.EWX1943ANightCycle) != null
    /** The steam options' settings row, which opens them (app.settings.binding.ScreenContent kind 0). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SteamOptionRow(label: String, onClick: () -> Unit) = LabeledLinkRow(label, onClick)
}
