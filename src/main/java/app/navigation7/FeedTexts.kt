package app.navigation7

import app.connectivity2.ResourceStrings
import app.feed7.FeedItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The formatter that the feed's payload mappers (app.feed6) are handed: the app's text formatter
 * (texts by key, with their placeholders filled in).
 */
typealias TextFormatter = app.text.TextFormatter

/**
 * The text of a TranslatableText [payload] of a feed V2 layout: its key, with the values that its
 * data mapping names taken, in the mapping's order, from the data of the feed's item of
 * [feedType] and [dataVersion] (else the first item of that type), as
 * feed.component.MacroComponentFactory formats a component's text. Null when the payload names no
 * key.
 */
fun formatText(feedType: String, payload: FeedPayload, feedData: FeedResponse, dataVersion: String): String? {
    val key = payload.data.stringKey ?: return null
    val items = feedData.items.filterIsInstance<FeedItem>()
    val item = items.firstOrNull { it.feedType == feedType && it.data.version == dataVersion } ?: items.firstOrNull { it.feedType == feedType }
    val args = payload.data.dataMapping.map { mapping ->
        ((item?.data?.values as? JsonObject)?.get(mapping.nameInData ?: "") as? JsonPrimitive)?.content ?: ""
    }
    return ResourceStrings.formatString(key, *args.toTypedArray())
}
