package events

import app.analytics.AnalyticsEvent
import app.zones.ZoneType

/**
 * Builds the analytics events of saved zones (app.commands.ZoneConfirmAction): the zone's [ZoneType]
 * with the category and modes it was saved with, as text.
 */
class ZoneEventFactory {
    /**
     * The event of a zone of [type] saved with [category] and [modes]. No file gives its name: it
     * is the name of this call (a placeholder).
     */
    fun zoneEvent(type: ZoneType, category: String, modes: String): AnalyticsEvent =
        AnalyticsEvent(
            "zoneEvent",
            mapOf("Type" to type.name, "Category" to category, "Modes" to modes),
        )
}
