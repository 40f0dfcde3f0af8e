package app.cards

import app.connectivity2.LabelResolver
import app.dualzone.DualZoneAppliance
import app.zoneconfig.ZoneConfig

/** One option toggle of a two-zone appliance's card: its [title], whether it is on and usable. */
data class ZoneToggle(val title: String, val isActive: Boolean, val isEnabled: Boolean)

/**
 * The option toggles of a two-zone appliance's card, by position in its configuration. An option
 * that the configuration lacks is off and not usable.
 */
object ZoneToggles {
    private const val EXTRA = 5

    private fun toggle(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver, index: Int): ZoneToggle {
        val key = config.optionKey(index) ?: return ZoneToggle("", isActive = false, isEnabled = false)
        val on = appliance.isOptionOn(index)
        return ZoneToggle(translator.text(key), isActive = on, isEnabled = !appliance.isOffline())
    }

    fun firstOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver) = toggle(appliance, config, translator, 0)
    fun secondOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver) = toggle(appliance, config, translator, 1)
    fun thirdOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver) = toggle(appliance, config, translator, 2)
    fun fourthOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver) = toggle(appliance, config, translator, 3)
    fun fifthOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver) = toggle(appliance, config, translator, 4)

    /**
     * The extra option (after the five); [whenMissing] is its enabled flag when the configuration
     * has none.
     */
    fun extraOption(appliance: DualZoneAppliance, config: ZoneConfig, translator: LabelResolver, whenMissing: Boolean): ZoneToggle {
        if (!config.hasOption(EXTRA)) return ZoneToggle("", isActive = false, isEnabled = whenMissing)
        val on = appliance.isOptionOn(EXTRA)
        return ZoneToggle(translator.text(config.optionKey(EXTRA)!!), isActive = on, isEnabled = on)
    }
}
