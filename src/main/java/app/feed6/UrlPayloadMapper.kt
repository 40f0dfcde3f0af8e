/*
 * Turns the first URL payload into an animation or an illustration tile, depending on variant; a
 * missing URL payload gives null.
 */
package app.feed6

import app.feed7.Animation
import app.feed7.FeedPayload
import app.feed7.Illustration
import feed.component.FeedMapper
import app.feed7.FeedSection as TileProvider
import feed.resolver.PayloadType

class UrlPayloadMapper(
    private val variant: Int,
    private val payloads: List<FeedPayload>,
) : FeedMapper {

    override fun map(): TileProvider? {
        if (payloads.isEmpty()) return null
        val payload = payloads.firstOrNull {
            it.type.equals(PayloadType.Url.value, ignoreCase = true)
        } ?: return null
        // A URL payload with no url still yields a tile, with an empty url.
        val url = payload.data?.url ?: ""
        // Variant 0 is an animation; every other value is an illustration.
        return when (variant) {
            0 -> Animation(url = url)
            else -> Illustration(url = url)
        }
    }
}
