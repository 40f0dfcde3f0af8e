package app.feed12

import app.appliance.model.Appliance

/**
 * One card of the home feed: the raw item's id, type and time, the texts built for it, and the
 * appliance it speaks of (matched by PNC, possibly none).
 */
data class FeedItem(
    val id: String,
    val feedType: String,
    val createdAt: String?,
    val details: FeedContent,
    val applianceName: String,
    val pncId: String,
    val action: String?,
    val appliance: Appliance?,
    val intentTimestamp: String?,
    val version: String,
    val programUid: String
) {
    /** The appliance the item belongs to, named by its PNC. */
    val applianceId: String get() = pncId

    /** The notification key of the item (null for items that are not notifications). */
    val notificationType: String? get() = action

    /** Same as [notificationType]: the message key the item was raised for. */
    val messageKey: String? get() = action

    /** Same as [notificationType], under the name the analytics code gives it. */
    val notificationId: String? get() = action

    val hasWebShop: Boolean get() = details.hasWebShop
}
