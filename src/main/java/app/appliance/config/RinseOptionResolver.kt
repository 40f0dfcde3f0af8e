/*
 * Resolves rinse choices for an appliance option: the RinseOption entries whose names the option
 * lists, a lookup by name, and a default extra-rinse pick.
 */
package app.appliance.config

import app.appliance.capability.ApplianceOption

object RinseOptionResolver {
    fun getAvailableRinseOptions(option: ApplianceOption): List<RinseOption> =
        RinseOption.values().filter { option.optionNames().contains(it.name) }

    /**
     * Returns null for a null name or an unknown one.
     */
    fun findRinseOptionByName(name: String?): RinseOption? =
        RinseOption.values().find { it.name == name }

    @JvmStatic
    fun selectExtraRinse(option: ApplianceOption?): RinseOption {
        // A null option, or any count other than exactly two available entries, yields
        // EXTRA_RINSE_1.
        return option?.let { n ->
            if (getAvailableRinseOptions(n).size == 2) {
                // With two entries, picks the one not named EXTRA_RINSE_OFF; if both are
                // OFF-named, falls back to EXTRA_RINSE_1.
                getAvailableRinseOptions(n).firstOrNull { it.name != "EXTRA_RINSE_OFF" } ?: RinseOption.EXTRA_RINSE_1
            } else {
                RinseOption.EXTRA_RINSE_1
            }
        } ?: RinseOption.EXTRA_RINSE_1
    }
}
