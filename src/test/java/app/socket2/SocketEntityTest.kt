/*
 * Decodes raw live-stream messages with SocketEntity's serializer and checks the mapped fields. A
 * full message checks the appliance id, the metric names, a plain and a structured value, the
 * timestamp and the url. A Payload with no keys must still decode, with an empty appliance list
 * and a fixed default url.
 */
package app.socket2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The live-stream socket's messages, read as the socket service reads them. */
class SocketEntityTest {

    /**
     * ignoreUnknownKeys lets a message carry keys the entity does not declare without failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun aMessageCarriesEachAppliancesMetrics() {
        val message = json.decodeFromString(
            SocketEntity.serializer(),
            """{"Payload":{"Appliances":[{"ApplianceId":"91-2","Metrics":[
                {"Name":"doorState","Value":"OPEN","Timestamp":"2026-12-14T10:15:30Z"},
                {"Name":"targetTemperature","Value":{"value":180,"unit":"C"},"Timestamp":"2026-12-14T10:15:31"}
            ]}],"url":"https://example/large"}}"""
        )
        val appliance = message.payload.appliances.single()
        assertEquals("91-2", appliance.applianceId)
        assertEquals(listOf("doorState", "targetTemperature"), appliance.metrics.map { it.name })
        assertEquals("OPEN", appliance.metrics[0].value)
        // A structured value is kept as its JSON text; the UTC 'Z' is dropped from the time.
        assertEquals("""{"value":180,"unit":"C"}""", appliance.metrics[1].value)
        // "2026-12-14T10:15:30Z" reads as 10:15:30 local time; the Z does not shift the hour.
        assertEquals(LocalDateTime(2026, 12, 14, 10, 15, 30), appliance.metrics[0].timestamp)
        assertEquals("https://example/large", message.payload.url)
    }

    @Test
    fun aPayloadWithoutAppliancesOrUrlStillReads() {
        val message = json.decodeFromString(SocketEntity.serializer(), """{"Payload":{}}""")
        assertTrue(message.payload.appliances.isEmpty())
        // With no url key the payload falls back to this fixed default.
        assertEquals("bd64f2ef-2efa-4138-ad0a-af14a6cc7565", message.payload.url)
    }
}
