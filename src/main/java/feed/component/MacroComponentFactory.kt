package feed.component

import app.connectivity2.LabelResolver
import app.feed7.Body
import app.feed7.CardType
import app.feed7.FeedItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.FeedSection
import app.feed7.Headline
import app.feed7.Note
import feed.resolver.PayloadType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Makes a feed V2 card's component (feed.layout.FeedLayoutRepository: one per macro component of
 * the card's layout) in its plainest working form (JOBS.md ruling 4): a headline, a body or a note
 * is the text of its TranslatableText payload, looked up by its key ([labels]) with the values
 * that its data mapping names taken from the data of the feed's item of that type and data version
 * (the first such item of [FeedResponse]). The tree's other mappers (app/feed6: chart, button,
 * list, header, illustration) stay out, so the other component kinds are left out of the card
 * (null), as the repository drops a component that its mapper does not make.
 */
class MacroComponentFactory(private val labels: LabelResolver) {

    fun createComponent(
        feedType: String,
        dataVersion: String,
        componentVersion: String,
        type: CardType,
        payloads: List<FeedPayload>,
        response: FeedResponse,
    ): FeedSection? {
        val text = payloads.firstOrNull { it.type.equals(PayloadType.TranslatableText.value, ignoreCase = true) }
            ?.let { textOf(it, itemOf(response, feedType, dataVersion)) } ?: return null
        return when (type) {
            CardType.HEADLINE -> Headline(text)
            CardType.BODY -> Body(text, emptyList())
            CardType.NOTE -> Note(text)
            else -> null
        }
    }

    private fun itemOf(response: FeedResponse, feedType: String, dataVersion: String): FeedItem? =
        response.items.filterIsInstance<FeedItem>().let { items ->
            items.firstOrNull { it.feedType == feedType && it.data.version == dataVersion } ?: items.firstOrNull { it.feedType == feedType }
        }

    /** The payload's key with the item's values that its mapping names, in the mapping's order. */
    private fun textOf(payload: FeedPayload, item: FeedItem?): String? {
        val key = payload.data.stringKey ?: return null
        val values = item?.data?.values as? JsonObject
        val args = payload.data.dataMapping.map { mapping ->
            (values?.get(mapping.nameInData ?: "") as? JsonPrimitive)?.content ?: ""
        }
        return labels.getFormattedString(key, *args.toTypedArray())
    }
}
