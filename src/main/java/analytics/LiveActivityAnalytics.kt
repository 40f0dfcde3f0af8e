/*
 * Sends "open" and "received" live-activity analytics events for a feed item to each handler's
 * tracker. Both methods resolve the appliance type and flatten the item's detail attributes into
 * event params, adding screen view and class labels. They then attach the appliance identity, with
 * the id formatted by one of two mappers, and substitute appliance codes before sending. The two
 * paths differ only in their labels, and only the open path prints the event.
 */
package analytics

import app.appliance.model.ApplianceMapper
import app.appliance.model.ApplianceTypeResolver
import app.json.BoxedHandler
import app.json.JsonFlattener
import app.ui11.ApplianceNavigation
import prileno.data.entities.FeedItem
import analytics.putApplianceIdentity

class LiveActivityAnalytics(
    private val notifications: List<BoxedHandler>
) {
    suspend fun logOpenEvents(payload: FeedItem) {
        // The predicate ignores the entry, so either every handler gets an event or, for an
        // unsupported type, none does.
        val entries = notifications.filter { ApplianceTypeResolver.resolve(payload.applianceType).isSupported() }
        entries.forEach { entry ->
            val type = ApplianceTypeResolver.resolve(payload.applianceType)
            val screenName = type.code
            val extras = JsonFlattener.flatten(payload.details.attributes)
                .plus("screen_view" to "LiveActivity.Open.[applianceCode]")
                .plus("screen_class" to "LiveActivity.Open.[applianceCode]")
            val event = AnalyticsEvent(
                name = "LiveActivity_Open_[applianceCode]",
                level = 4,
                params = extras
            )
            // Ids containing exactly two ':' separators use the alternate format
            val asset = if (payload.applianceId.count { it == ':' } == 2) ApplianceMapper.Alternate else ApplianceMapper.Standard
            ApplianceNavigation.putApplianceIdentity(event, type, screenName, asset.formatId(payload.applianceId))
            ApplianceNavigation.replaceApplianceCodesInParams(event, type)
            println("LiveActivityAnalytics:: log ${event.name}, ${event.params}")
            entry.handler.tracker.send(event)
        }
    }

    /**
     * This follows the same pipeline as logOpenEvents, with Received labels and no console output.
     */
    suspend fun logReceivedEvents(payload: FeedItem) {
        val entries = notifications.filter { ApplianceTypeResolver.resolve(payload.applianceType).isSupported() }
        entries.forEach { entry ->
            val type = ApplianceTypeResolver.resolve(payload.applianceType)
            val screenName = type.code
            val extras = JsonFlattener.flatten(payload.details.attributes)
                .plus("screen_view" to "LiveActivity.Received.[applianceCode]")
                .plus("screen_class" to "LiveActivity.Received.[applianceCode]")
            val event = AnalyticsEvent(
                name = "LiveActivity_Received_[applianceCode]",
                level = 4,
                params = extras
            )
            // For example, an id like a:b:c has exactly two colons and uses the Alternate mapper,
            // while a:b and a:b:c:d fall back to Standard.
            val asset = if (payload.applianceId.count { it == ':' } == 2) ApplianceMapper.Alternate else ApplianceMapper.Standard
            ApplianceNavigation.putApplianceIdentity(event, type, screenName, asset.formatId(payload.applianceId))
            ApplianceNavigation.replaceApplianceCodesInParams(event, type)
            entry.handler.tracker.send(event)
        }
    }
}
