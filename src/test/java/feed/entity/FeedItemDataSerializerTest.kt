/*
 * Decodes FeedItemData with a Json that skips unknown keys, covering its nested payload, country,
 * care suggestion and expiry. It also checks that encoding writes only the fields that are set and
 * reads back as an equal value.
 */
package feed.entity

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A feed card's data as the feed service sends it: texts, figures, payload and care suggestion. */
class FeedItemDataSerializerTest {

    /**
     * ignoreUnknownKeys lets the sample's "unknown" key pass instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheCardDataWithItsNestedParts() {
        val data = json.decodeFromString(
            FeedItemData.serializer(),
            """{"cardTitle":"Filter","imageUrls":["a.png","b.png"],"workingHours":12.5,"sessionCount":3,
               "payload":{"FilterLife":"5","FilterType":"PARTICLE","Tag":"t1","applianceId":"A1"},
               "minCountry":{"country":"SE","workingHours":1.5},"relativeDifference":-0.2,
               "careSuggestion":{"command":[{"property":"program","value":{"programUID":"ECO"}}],"numberOfSentSuggestion":2},
               "expiryDate":"2026-12-31T23:59:00Z","unknown":true}""",
        )

        assertEquals("Filter", data.cardTitle)
        assertEquals(listOf("a.png", "b.png"), data.imageUrls)
        assertEquals(12.5f, data.workingHours!!, 0f)
        assertEquals(3, data.sessionCount)
        // The payload's filter keys are capitalised on the wire.
        assertEquals(Payload(filterLife = "5", filterType = "PARTICLE", tag = "t1", applianceId = "A1"), data.payload)
        assertEquals("SE", data.minCountry!!.country)
        assertEquals("ECO", data.careSuggestion!!.command.single().value.programUID)
        // The trailing Z is dropped: the expiry is read as local time.
        assertEquals(LocalDateTime(2026, 12, 31, 23, 59), data.expiryDate)
        // maxCountry is absent from the input and stays null.
        assertNull(data.maxCountry)
    }

    @Test
    fun writesOnlyTheFieldsThatAreSet() {
        val data = FeedItemData(cardTitle = "T", payload = Payload(filterLife = "0"), expiryDate = LocalDateTime(2027, 1, 2, 3, 4))
        val text = json.encodeToString(FeedItemData.serializer(), data)
        // Unset fields are left out, the payload keeps its capitalised key, and an expiry with
        // zero seconds is written to the minute.
        assertEquals("""{"cardTitle":"T","payload":{"FilterLife":"0"},"expiryDate":"2027-01-02T03:04"}""", text)
        // Decoding the written text gives back an equal value.
        assertEquals(data, json.decodeFromString(FeedItemData.serializer(), text))
    }
}
