/*
 * Describes one subscribed notification group with an id, a group name, an enabled flag and detail
 * text, all nullable.
 */
package app.push.entity

import kotlinx.serialization.Serializable

@Serializable(with = SubscribedNotificationGroupsEntitySerializer::class)
data class SubscribedNotificationGroupsEntity(
    val subscriptionId: String?,
    val notificationGroup: String?,
    val enabled: Boolean?,
    val text: SubscribedPushDetailTextEntity?
) {
    companion object
}
