/*
 * Holds one push subscription request: platform, token, locale, timezone, an enabled flag and a
 * list of appliances. It is serialized by a hand-written serializer, which reads the appliances
 * list serializer from the companion's childSerializers array.
 */
package app.push.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PushNotificationSubscribeSerializer::class)
data class PushNotificationSubscribe(
    val platform: String,
    val pushToken: String,
    val locale: String,
    val timezone: String,
    val pushEnabled: Boolean,
    val appliances: List<String>
) {
    // Subscribes with push notifications enabled.
    constructor(platform: String,
        pushToken: String,
        locale: String,
        timezone: String,
        appliances: ArrayList<String>) : this(platform, pushToken, locale, timezone, true, appliances)

    companion object {
        // Index 5 matches the appliances element; the serializer reads only that slot, never the
        // null ones.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            ListSerializer(String.serializer())
        )
    }
}
