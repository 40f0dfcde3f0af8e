/*
 * Encodes and decodes the push subscription request and the subscribed-groups answer with a Json
 * that ignores unknown keys. The tests check three things. The short PushNotificationSubscribe
 * constructor puts pushEnabled true on the wire. Nullable group fields decode to null. A subscribe
 * body without pushEnabled is refused.
 */
package app.push.entity

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PushSubscriptionSerializersTest {

    /**
     * ignoreUnknownKeys only lets extra keys pass; a missing required key still throws, as the
     * last test shows.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun subscribeBodyCarriesPushEnabledTrueFromTheShortConstructor() {
        // Five arguments and no pushEnabled; the encoded body shows the constructor supplies true.
        val body = PushNotificationSubscribe("android", "token-1", "en_GB", "Europe/Stockholm", arrayListOf("a1", "a2"))

        // Parsed into a JsonObject so single keys can be checked as they go on the wire.
        val sent = json.parseToJsonElement(json.encodeToString(PushNotificationSubscribe.serializer(), body)).jsonObject

        assertEquals(true, sent.getValue("pushEnabled").jsonPrimitive.boolean)
        assertEquals(listOf("a1", "a2"), sent.getValue("appliances").jsonArray.map { it.jsonPrimitive.content })
        // Decoding the sent JSON gives an equal object, so every encoded field reads back.
        assertEquals(body, json.decodeFromString(PushNotificationSubscribe.serializer(), sent.toString()))
    }

    @Test
    fun decodesTheSubscribedGroupsOfEachAppliance() {
        // Nulls sit at several levels: a group's subscriptionId, enabled and text, a text's body,
        // and the second appliance's whole group list.
        val body = """[{"applianceId":"a1","subscribedNotificationGroups":[
            {"subscriptionId":"s1","notificationGroup":"PROGRAM_DONE","enabled":true,"text":{"header":"Done","body":null}},
            {"subscriptionId":null,"notificationGroup":"ALERTS","enabled":null,"text":null}]},
            {"applianceId":"a2","subscribedNotificationGroups":null}]"""

        val entities = json.decodeFromString(ListSerializer(SubscribedNotificationEntity.serializer()), body)

        // The !! fails the test if the first appliance's groups decoded as null.
        val groups = entities[0].subscribedNotificationGroups!!
        assertEquals("PROGRAM_DONE", groups[0].notificationGroup)
        assertEquals("Done", groups[0].text!!.header)
        assertNull(groups[0].text!!.body)
        assertNull(groups[1].enabled)
        assertNull(entities[1].subscribedNotificationGroups)
    }

    /**
     * Decoding requires pushEnabled even though the short constructor fills it in.
     */
    @Test(expected = MissingFieldException::class)
    fun refusesASubscribeBodyWithoutPushEnabled() {
        json.decodeFromString(
            PushNotificationSubscribe.serializer(),
            """{"platform":"android","pushToken":"t","locale":"en","timezone":"UTC","appliances":[]}""",
        )
    }
}
