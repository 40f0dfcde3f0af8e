package wellbeing2

import kotlinx.serialization.KSerializer

/**
 * The serializer of [WellbeingRvcHistoryZone] under the name its serializer holder
 * ([WellbeingRvcHistoryZoneCompanion]) hands out: the one the plugin generates for the class.
 */
object WellbeingRvcHistoryZoneSerializer : KSerializer<WellbeingRvcHistoryZone> by WellbeingRvcHistoryZone.serializer()
