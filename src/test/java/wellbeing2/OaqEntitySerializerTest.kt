/*
 * Checks that outdoor air quality decodes its type, its station metadata and its values, with each
 * timestamp read as a LocalDateTime. A record without metadata is refused.
 */
package wellbeing2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the outdoor air quality near the appliance is read from the cloud's JSON. */
class OaqEntitySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheStationAndItsValues() {
        val oaq = json.decodeFromString(
            OaqEntity.serializer(),
            """{"type":"PM2_5","period":"DAY",
                "metadata":{"id":"st-9","name":"Lund centrum","gps":"55.70,13.19","distance":1.8},
                "values":[{"timestamp":"2024-05-01T10:00:00Z","value":7.5},{"timestamp":"2024-05-01T11:00:00","value":8.0}]}"""
        )
        assertEquals("PM2_5", oaq.type)
        assertEquals("Lund centrum", oaq.metadata.name)
        assertEquals(1.8f, oaq.metadata.distance)
        // A timestamp ending in Z still becomes a local 10:00, with no shift. The second timestamp
        // has no zone at all and decodes too.
        assertEquals(LocalDateTime(2024, 5, 1, 10, 0), oaq.values[0].timestamp)
        assertEquals(8.0f, oaq.values[1].value)
    }

    /**
     * Any SerializationException satisfies the test, whichever subtype reports the missing
     * station.
     */
    @Test(expected = SerializationException::class)
    fun aRecordWithoutItsStationIsRefused() {
        json.decodeFromString(OaqEntity.serializer(), """{"type":"PM2_5","period":"DAY","values":[]}""")
    }
}
