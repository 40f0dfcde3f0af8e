package care.scheduler

import app.analytics.AnalyticsEvent
import maps.MapInfo

/** The map details that the map screens add to their analytics events. */
object MapAnalytics {
    /**
     * Adds [mapInfo]'s id and name to [event]'s parameters. No file gives the parameter names: they
     * are the names of the map's fields (a placeholder).
     */
    fun attachMapInfo(event: AnalyticsEvent, mapInfo: MapInfo) {
        event.attributes = event.attributes.orEmpty() + mapOf("MapId" to mapInfo.id, "MapName" to mapInfo.name)
    }
}
