package notifications

import kotlinx.serialization.Serializable

/**
 * The local notifications that the app has scheduled, as it keeps them in its persistent cache
 * (under "LocalNotificationCacheKey") so that they can be scheduled again after a reboot.
 */
@Serializable
data class LocalNotificationCache(
    val notifications: List<LocalNotificationData>,
)

/** One scheduled local notification: its id, texts, category and when it fires (epoch millis). */
@Serializable
data class LocalNotificationData(
    val id: Int,
    val title: String,
    val body: String,
    val categoryId: String,
    val triggerTime: Long,
)
