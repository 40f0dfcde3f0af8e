package app.zoneconfig

import app.dualzone.DualZoneConfiguration

/** The options that a [DualZoneConfiguration] offers, by position. */
class ZoneConfig(val configuration: DualZoneConfiguration) {
    /** The label key of the option at [index], null when the configuration has no such option. */
    fun optionKey(index: Int): String? = configuration.optionKeys.getOrNull(index)

    fun hasOption(index: Int): Boolean = optionKey(index) != null
}
