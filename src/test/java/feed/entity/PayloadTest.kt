package feed.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Payload's own serializer (the one a caller gets from the type) keeps the capitalised filter keys. */
class PayloadTest {

    @Test
    fun theTypesOwnSerializerUsesTheCapitalisedFilterKeys() {
        val payload = Json.decodeFromString<Payload>("""{"FilterLife":"5","FilterType":"PARTICLE","Tag":"t1","applianceId":"A1"}""")
        assertEquals(Payload(filterLife = "5", filterType = "PARTICLE", tag = "t1", applianceId = "A1"), payload)
        assertEquals("""{"FilterLife":"0","Tag":"x"}""", Json.encodeToString(Payload.serializer(), Payload(filterLife = "0", tag = "x")))
    }
}
