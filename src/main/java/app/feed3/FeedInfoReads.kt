package app.feed3

import app.appliance.model.Appliance
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration.Companion.days

// The appliance list's values under the names the feed's info message handler reads.

/** The appliance itself (the list holds appliances). */
val Appliance.appliance: Appliance get() = this

/**
 * Whether the appliance was added within the last seven days (FeedEffectHandler's week rule: the
 * date must be strictly after now minus seven days).
 */
fun Appliance.isNew(): Boolean =
    created.toInstant(TimeZone.currentSystemDefault()) > Clock.System.now() - 7.days

/** What the new-items check reads the feed's dates with: the feed's effect handler environment. */
typealias TimeSource = FeedEffectHandler2

/**
 * The date of the newest feed item (the latest parsable creation date of the recent and older
 * items), or DefaultValues' date when there is none.
 */
@Suppress("UNUSED_PARAMETER")
fun resolveLastFetch(source: TimeSource, items: app.feed12.FeedItemGroups): kotlinx.datetime.LocalDateTime =
    (items.recentItems + items.olderItems)
        .mapNotNull { item -> item.createdAt?.let { runCatching { kotlinx.datetime.LocalDateTime.parse(it) }.getOrNull() } }
        .maxOrNull() ?: app.codec.DefaultValues.dateTime

/** The app's kept values per appliance (null while none are loaded). */
val app.settings.commands.AppStorageState.storages: Map<String?, app.storage2.AppStorage>? get() = appStorages
