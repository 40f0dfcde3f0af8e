/*
 * Formats the first translatable text payload and wraps it as a body, a headline or a note, chosen
 * by variant. When the body is built, inline bullet markers are split out into a numbered bullet
 * list. A missing payload or text that fails to format gives null.
 */
package app.feed6

import app.feed7.Body
import app.feed7.FeedBulletItem
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.Headline
import app.feed7.Note
import app.navigation7.TextFormatter
import app.navigation7.formatText
import feed.component.FeedMapper
import app.feed7.FeedSection as TileProvider
import feed.resolver.PayloadType
import collections.CollectionUtils

class TextPayloadMapper(
    textFormatter: TextFormatter,
    private val feedType: String,
    private val payloads: List<FeedPayload>,
    private val feedData: FeedResponse,
    private val dataVersion: String,
    private val variant: Int,
) : FeedMapper {

    override fun map(): TileProvider? {
        val textPayload = payloads.firstOrNull {
            it.type.equals(PayloadType.TranslatableText.value, ignoreCase = true)
        } ?: return null
        val text = formatText(feedType, textPayload, feedData, dataVersion) ?: return null

        // Variant 0 is a body with bullets, 1 is a headline, and any other value is a note.
        return when (variant) {
            0 -> bulletBody(text)
            1 -> Headline(text)
            else -> Note(text)
        }
    }

    private fun bulletBody(text: String): TileProvider {
        val split = text.split("{{BULLET:")
        // Without bullet segments the whole text is the body.
        if (CollectionUtils.hasSingleElement(split)) {
            return Body(text = text, bulletList = emptyList())
        }
        var bodyText = ""
        val bullets = mutableListOf<FeedBulletItem>()
        // Bullet ids are strings counting up from 1, in the order the bullets appear.
        var bulletCount = 1
        for (s in split) {
            // A segment with no closing brace is body text; if there are several, the last one
            // wins. For example, "Intro{{BULLET:a}Dry;}{{BULLET:b}Wash}" splits into "Intro",
            // "a}Dry;}" and "b}Wash}".
            if (!s.contains("}")) {
                bodyText = s.trim()
            } else if (s.isNotEmpty()) {
                // Keeps the text after the first brace and removes every remaining "}" and ";", so
                // "a}Dry;}" becomes "Dry" and "b}Wash}" becomes "Wash".
                val clean = s.trim().substringAfter("}")
                    .replace("}", "")
                    .replace(";", "")
                bullets += FeedBulletItem(
                    resourceId = bulletCount.toString(),
                    text = clean,
                )
                bulletCount++
            }
        }
        return Body(text = bodyText, bulletList = bullets)
    }
}
