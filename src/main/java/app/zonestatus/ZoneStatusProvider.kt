package app.zonestatus

import app.appliance.model.TextSubtitle
import app.dualzone.DualZoneAppliance
import app.ui10.StatusSubtitle

/** The title and status line of a two-zone appliance's card. */
class ZoneStatusProvider(private val appliance: DualZoneAppliance) {
    fun title(): String = appliance.name

    /** The states of the zones that are on, upper zone first. */
    fun subtitle(): StatusSubtitle {
        val states = listOf(appliance.upperZone, appliance.lowerZone)
            .filter { appliance.isZoneActive(it) }
            .map { appliance.zoneState(it) }
            .filter { it.isNotEmpty() }
        return TextSubtitle(states.joinToString(" | "))
    }

    /** Inactive when neither zone is on. */
    fun isInactive(): Boolean =
        !appliance.isZoneActive(appliance.upperZone) && !appliance.isZoneActive(appliance.lowerZone)
}
