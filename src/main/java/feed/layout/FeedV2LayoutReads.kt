package feed.layout

import app.feed7.FeedCardView
import app.feed7.FeedMacroComponent
import app.feed7.FeedSection
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toKotlinInstant

/*
 * What the feed V2 layout repository (FeedLayoutRepository) reads under the names it gives them:
 * a layout view's macro components, a card built from its two component
 * lists, the current instant, and an item's age counted in whole days of the device's zone.
 */

/** The view's macro components. */
internal val FeedCardView.entries: List<FeedMacroComponent> get() = macroComponents

/** A card of the feed: its id, creation time and type, its card view's and extended view's components. */
internal fun FeedEntry(
    id: String,
    createdAt: LocalDateTime?,
    feedType: String,
    cardView: List<FeedSection>,
    extendedView: List<FeedSection>,
): app.feed7.FeedEntry = app.feed7.FeedEntry(id, createdAt, feedType, ArrayList(cardView), ArrayList(extendedView))

/** The instant [instant]. */
internal fun InstantWrapper(instant: java.time.Instant): Instant = instant.toKotlinInstant()

/** The zone in which an item's age is counted: the device's. */
internal val TimeZone.Companion.DEFAULT_UNIT: TimeZone get() = TimeZone.currentSystemDefault()

/** An age: [amount] whole units. */
internal class FeedAge(private val units: Long) {
    fun amount(): Long = units
}

/** The whole days from [from] to [to] (the days between the two in [zone]). */
internal fun app.ui10.DurationUtil.durationBetween(from: Instant, to: Instant, zone: TimeZone): FeedAge =
    FeedAge(from.daysUntil(to, zone).toLong())
