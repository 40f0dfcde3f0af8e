/*
 * A fixed service body is decoded with CycleDetails' serializer and its typed fields are checked.
 * When the body has no cycleId, the id is programUID followed by the start time's text, it is left
 * out on encoding, and it is derived again on the next decode. A cycleId present in the body is
 * kept and written back. A body missing options fails with MissingFieldException.
 */
package app.resource

import kotlinx.datetime.Instant
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** One finished cycle of the usage advisor: its required fields and the cycle id derived from it. */
class CycleDetailsSerializerTest {

    private val json = Json

    /**
     * This body has no cycleId, and its options mix a number and a string, and both end up in the
     * decoded map.
     */
    private val body = """{"startTime":"2024-05-01T10:00:00Z","endTime":"2024-05-01T11:30:00Z",
        "energyConsumption":0.8,"waterConsumption":null,"programUID":"ECO_50","options":{"spin":1200,"rinse":"extra"}}"""

    @Test
    fun readsTheCycleAndDerivesItsIdFromProgramAndStart() {
        val cycle = json.decodeFromString(CycleDetails.serializer(), body)

        assertEquals(Instant.parse("2024-05-01T10:00:00Z"), cycle.startTime)
        assertEquals(0.8f, cycle.energyConsumption)
        assertNull(cycle.waterConsumption)
        assertEquals(mapOf("spin" to 1200, "rinse" to "extra"), cycle.options)
        // The parts are joined with no separator, giving "ECO_502024-05-01T10:00:00Z".
        assertEquals("ECO_50" + "2024-05-01T10:00:00Z", cycle.cycleId)
        // The derived id is not written back: decoding the output derives it again.
        val sent = json.parseToJsonElement(json.encodeToString(CycleDetails.serializer(), cycle)).jsonObject
        assertFalse(sent.containsKey("cycleId"))
        assertEquals(cycle.cycleId, json.decodeFromString(CycleDetails.serializer(), sent.toString()).cycleId)
    }

    @Test
    fun aCycleIdSentByTheServiceIsKeptAndWrittenBack() {
        // dropLast(1) removes the closing brace so a cycleId field can be appended to the same
        // object.
        val cycle = json.decodeFromString(CycleDetails.serializer(), body.dropLast(1) + ""","cycleId":"c-77"}""")

        assertEquals("c-77", cycle.cycleId)
        val sent = json.parseToJsonElement(json.encodeToString(CycleDetails.serializer(), cycle)).jsonObject
        assertEquals("c-77", sent.getValue("cycleId").jsonPrimitive.content)
    }

    @Test(expected = MissingFieldException::class)
    fun everyFieldButTheIdIsRequired() {
        // The body has every field except options and cycleId.
        json.decodeFromString(CycleDetails.serializer(), """{"startTime":null,"endTime":null,"energyConsumption":1.0,"waterConsumption":2.0,"programUID":"P"}""")
    }
}
