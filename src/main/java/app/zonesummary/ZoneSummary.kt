package app.zonesummary

import app.dualzone.DualZoneConfiguration

/**
 * What a two-zone appliance's card shows of its zones: the [configuration], which of its five
 * options and its extra option are on, whether each zone is on, and each zone's state.
 */
data class ZoneSummary(
    val configuration: DualZoneConfiguration,
    val firstOption: Boolean,
    val secondOption: Boolean,
    val thirdOption: Boolean,
    val fourthOption: Boolean,
    val fifthOption: Boolean,
    val extraOption: Boolean,
    val isUpperZoneActive: Boolean,
    val isLowerZoneActive: Boolean,
    val upperZoneState: String,
    val lowerZoneState: String,
)
