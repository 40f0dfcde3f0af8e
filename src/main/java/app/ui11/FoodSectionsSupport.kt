package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.analytics.AnalyticsEvent
import app.codec.Uuid
import app.codec.randomUuid
import app.connectivity2.TrackingDispatcher
import imaging.ImageSizing
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2
import sanity.model.LibraryData

/** Makes a modifier react to taps as an element of the given [Role] (the call form `b(modifier, role) { ... }`). */
object RoleClickable {
    fun b(modifier: Modifier, role: Role, onClick: () -> Unit): Modifier =
        modifier.clickable(role = role, onClick = onClick)
}

/**
 * The drawable named [name] as an image. [sizing] is the pixel size the caller asks for; a drawable
 * resource is scaled by Compose to the size that [modifier] gives it, so it needs no decoding step.
 */
@Composable
fun FoodImage(
    name: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    sizing: ImageSizing? = null,
) {
    widgets.AppImage(name, contentDescription, modifier)
}

/** Records that the food library item [item] was opened (placeholder event name: the call's own name). */
fun TrackingDispatcher.trackItemOpened(item: LibraryData) {
    track(AnalyticsEvent("ItemOpened", mapOf("item" to item.title, "image" to item.imageName)))
}

/**
 * A notification of [category] from the payload [data] with only the common fields: a new id, the
 * payload's title, body, message type and ids, received now (UTC).
 */
fun parseDefaultNotification(
    data: Map<String, String>,
    category: NotificationCategory,
    isRead: Boolean,
): PushNotification2 = PushNotification2(
    Uuid.randomUuid().toString(),
    data["title"] ?: "",
    data["body"] ?: "",
    MessageType.fromValue(data["messageType"] ?: ""),
    category,
    Clock.System.now().toLocalDateTime(TimeZone.UTC),
    isRead,
    data["correlationId"] ?: "",
    data["applianceId"] ?: "",
    data["applianceName"] ?: "",
    data["mapId"] ?: "",
    data["deepLink"] ?: "",
    data["eventName"] ?: "",
    data["feedbackPayload"] ?: "",
)
