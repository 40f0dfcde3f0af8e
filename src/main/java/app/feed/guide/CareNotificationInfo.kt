package app.feed.guide

import app.care.notifications.CareNotificationType
import app.feed.model.FeedItem

/** What a care card carries for its actions: its kind and the settings it recommends (saved as default). */
data class CareNotificationInfo(val type: CareNotificationType?, val recommendedSettings: Map<String, Any?>) : FeedItem
