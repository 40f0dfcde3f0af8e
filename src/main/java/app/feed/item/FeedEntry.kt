package app.feed.item

import app.appliance.model.Appliance
import app.feed12.FeedContent2

/**
 * One feed entry as the feed entry builder gives it (app/ui11/FeedHelpers.kt buildFeedItem): the
 * item's id ([nodeId]), its feed type ([feedTopic]), the record date ([type]), the card
 * ([feedContent]), the appliance name ([topic]), the PNC ([author]), the notification key
 * ([requestId]), the [request]ing appliance, the intent timestamp ([description]), the data
 * version ([command]) and the program of its care suggestion ([serviceLocalId]).
 */
data class FeedEntry(
    val nodeId: String,
    val feedTopic: String,
    val type: String?,
    val feedContent: FeedContent2,
    val topic: String,
    val author: String,
    val requestId: String?,
    val request: Appliance?,
    val description: String?,
    val command: String,
    val serviceLocalId: String,
)
