package app.wellbeing.rvc

import kotlinx.serialization.Serializable

/**
 * Every capability defaults to null, so a payload that omits one still decodes and an absent
 * capability reads as null.
 */
@Serializable
data class WellbeingRvcI9CapabilitiesEntity constructor(
    val customPlay: WellbeingRvcI9Capability? = null,
    val freezeMapOnDemand: WellbeingRvcI9Capability? = null,
    val interactiveMap: WellbeingRvcI9Capability? = null,
    val multipleScheduledCleaningsPerDay: WellbeingRvcI9Capability? = null,
    val powerLevels: WellbeingRvcI9Capability? = null,
    val powerZones: WellbeingRvcI9Capability? = null
)
