/*
 * Pairs a nullable appliance id with its nullable list of subscribed notification groups. The
 * companion supplies the list serializer that SubscribedNotificationEntitySerializer reads at
 * index 1.
 */
package app.push.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SubscribedNotificationEntitySerializer::class)
data class SubscribedNotificationEntity(
    val applianceId: String?,
    val subscribedNotificationGroups: List<SubscribedNotificationGroupsEntity>?
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(SubscribedNotificationGroupsEntitySerializer)
        )
    }
}
