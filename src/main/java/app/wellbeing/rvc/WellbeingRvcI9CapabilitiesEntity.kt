/*
 * Records which of six capabilities an appliance reports, each present or null, with all six
 * defaulting to null. A custom serializer handles the conversion, and this class gives it two
 * things: a constructor that drops the seen mask and an array of per-element serializers.
 */
package app.wellbeing.rvc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer
import rvc.WellbeingRvcI9Capability

@Serializable(with = WellbeingRvcI9CapabilitiesEntitySerializer::class)
data class WellbeingRvcI9CapabilitiesEntity constructor(
    val customPlay: WellbeingRvcI9Capability? = null,
    val freezeMapOnDemand: WellbeingRvcI9Capability? = null,
    val interactiveMap: WellbeingRvcI9Capability? = null,
    val multipleScheduledCleaningsPerDay: WellbeingRvcI9Capability? = null,
    val powerLevels: WellbeingRvcI9Capability? = null,
    val powerZones: WellbeingRvcI9Capability? = null
) {
    /** The constructor the serializer calls: [seen] marks the elements read; every capability is optional. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen: Int,
        customPlay: WellbeingRvcI9Capability?,
        freezeMapOnDemand: WellbeingRvcI9Capability?,
        interactiveMap: WellbeingRvcI9Capability?,
        multipleScheduledCleaningsPerDay: WellbeingRvcI9Capability?,
        powerLevels: WellbeingRvcI9Capability?,
        powerZones: WellbeingRvcI9Capability?,
    ) : this(customPlay, freezeMapOnDemand, interactiveMap, multipleScheduledCleaningsPerDay, powerLevels, powerZones)

    /**
     * The array size of 6 must match the six capability properties, because index i serves the
     * i-th constructor parameter.
     */
    companion object {
        /** One serializer per capability, in element order: each capability is an empty object. */
        @JvmField
        val childSerializers: Array<KSerializer<WellbeingRvcI9Capability>> = Array(6) {
            // Every slot gets its own ObjectSerializer for the WellbeingRvcI9Capability object,
            // and all six are equivalent. A present capability therefore decodes to that single
            // shared instance, and its data lies only in being present.
            ObjectSerializer(
                "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9Capability",
                WellbeingRvcI9Capability,
                emptyArray(),
            )
        }
    }
}
