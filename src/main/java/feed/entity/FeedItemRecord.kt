package feed.entity

/**
 * One raw item of the feed as the feed entry builder reads it (app/ui11/FeedHelpers.kt): its [id],
 * feed [type], creation [date] and [data]. Every field may be absent and is then null.
 */
data class FeedItemRecord(
    val id: String? = null,
    val type: String? = null,
    val date: String? = null,
    val data: FeedItemRecordData = FeedItemRecordData(),
)

/**
 * The data of a raw feed item: the PNC of its appliance, the push notification's key, the card's
 * [payload], read state, deep link, the appliance's age (for birthdays), the data version, a care
 * suggestion and the timestamp of the intent that made it.
 */
data class FeedItemRecordData(
    val pnc: String? = null,
    val notificationKey: String? = null,
    val payload: FeedItemRecordPayload? = null,
    val isRead: Boolean? = null,
    val deepLink: String? = null,
    val applianceAge: Int? = null,
    val version: String? = null,
    val careSuggestion: FeedItemRecordSuggestion? = null,
    val intentTimestamp: String? = null,
)

/** The texts and image of a raw feed card: [imageUrl], [title], [description] and its [action]. */
data class FeedItemRecordPayload(
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val action: String? = null,
)

/** A care suggestion of a raw feed item: the [commands] it proposes. */
data class FeedItemRecordSuggestion(
    val commands: List<FeedItemRecordCommand>? = null,
)

/** One proposed command: its [value], which names a program. */
data class FeedItemRecordCommand(
    val value: FeedItemRecordCommandValue? = null,
)

/** The value of a proposed command: the program's [programUid]. */
data class FeedItemRecordCommandValue(
    val programUid: String? = null,
)
