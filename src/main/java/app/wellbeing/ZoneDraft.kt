package app.wellbeing

import app.zones.ZoneType

/**
 * A zone on the robot's map while it is being added or edited. [existingZone] is the id of the
 * zone being edited, null while a new one is added; [name] is the name typed so far and
 * [defaultName] the one offered for a new zone.
 */
data class ZoneDraft(
    val existingZone: Int? = null,
    val zoneType: ZoneType = ZoneType.Clean,
    val name: String? = null,
    val defaultName: String? = null,
)
