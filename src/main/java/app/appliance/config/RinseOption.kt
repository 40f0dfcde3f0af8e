package app.appliance.config

import app.appliance.capability.ApplianceOption

/**
 * The extra-rinse settings of a washer, under the names the appliance's option uses: off, or the
 * number of extra rinses.
 */
enum class RinseOption {
    EXTRA_RINSE_OFF,
    EXTRA_RINSE_1,
    EXTRA_RINSE_2,
    EXTRA_RINSE_3;

    companion object {
        /** The rinse setting of that name, or null for an unknown or missing name. */
        fun findRinseOptionByName(name: String?): RinseOption? = RinseOptionResolver.findRinseOptionByName(name)

        /** The rinse setting an option value names (its text), or null. */
        fun fromValue(value: Any?): RinseOption? = findRinseOptionByName(value?.toString())

        /** The rinse settings the appliance's option offers. */
        fun getAvailableRinseOptions(option: ApplianceOption): List<RinseOption> =
            RinseOptionResolver.getAvailableRinseOptions(option)
    }
}
