/*
 * Round-trips PushToStartTokenInfosModel through the default Json and checks the exact text it
 * writes.
 */
package prileno.data.entities

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored push-to-start tokens, as the token store keeps them. */
class PushToStartTokenInfosModelTest {

    @Test
    fun tokensKeyedByApplianceSurviveARoundTripAndAnEmptyStoreReadsEmpty() {
        val info = PushToStartTokenInfo("a1", "OvenActivity", "tok", LocalDateTime(2026, 12, 14, 9, 30))
        val model = PushToStartTokenInfosModel(mapOf("a1" to info))
        val text = Json.encodeToString(PushToStartTokenInfosModel.serializer(), model)
        // Map keys become object keys, and the date is written in ISO form without seconds because
        // they are zero.
        assertEquals(
            """{"infos":{"a1":{"id":"a1","attributeType":"OvenActivity","token":"tok","sentDate":"2026-12-14T09:30"}}}""",
            text,
        )
        assertEquals(model, Json.decodeFromString(PushToStartTokenInfosModel.serializer(), text))
        // An object with no infos key decodes to an empty map, so infos has a default.
        assertEquals(emptyMap<String, PushToStartTokenInfo>(), Json.decodeFromString(PushToStartTokenInfosModel.serializer(), "{}").infos)
    }
}
