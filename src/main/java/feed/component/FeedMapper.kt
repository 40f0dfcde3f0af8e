package feed.component

import app.feed7.FeedSection

/**
 * What the feed's payload mappers (app.feed6: ComponentMapper, FeedItemMapper, IconTextMapper,
 * TextPayloadMapper, UrlPayloadMapper) implement: each maps its payloads to one section, or to
 * null when they hold none of its kind.
 */
interface FeedMapper {
    fun map(): FeedSection?
}
