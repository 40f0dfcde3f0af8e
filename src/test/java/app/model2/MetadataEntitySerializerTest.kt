/*
 * Reads and writes MetadataEntity and GeofenceTriggerEntity with their named serializers on the
 * default Json. Absent optional fields read as null and are left out when writing. Each
 * eventOcpIds entry needs eventId, cron and applianceID. A geofence trigger read without eventType
 * still reports geofence.
 */
package app.model2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** A routine's metadata and geofence trigger as the routines API sends and takes them. */
class MetadataEntitySerializerTest {

    private val json = Json

    @Test
    fun readsMetadataWithItsEventOcpIdsAndLongDates() {
        val metadata = json.decodeFromString(
            MetadataEntitySerializer,
            """{"name":"Morning","eventOcpIds":[{"eventId":"e1","cron":"0 7 * * *","applianceID":"a1"}],
               "dateCreatedEpochSeconds":4102444800,"version":3}""",
        )
        assertEquals("Morning", metadata.name)
        assertEquals(listOf(OcpIds("e1", "0 7 * * *", "a1")), metadata.eventOcpIds)
        // 4102444800 is larger than Int.MAX_VALUE (2147483647), so the field must be read as a
        // Long to keep its value intact.
        assertEquals(4102444800L, metadata.dateCreatedEpochSeconds)
        assertEquals(3, metadata.version)
        assertNull(metadata.groupId)
    }

    @Test
    fun writesOnlyTheFieldsThatAreSet() {
        // Only three fields are set, and the expected text shows that every unset field is omitted
        // rather than written as null.
        val metadata = MetadataEntity(name = "Night", schedulerType = "cron", version = 1)
        assertEquals(
            """{"name":"Night","schedulerType":"cron","version":1}""",
            json.encodeToString(MetadataEntitySerializer, metadata),
        )
    }

    @Test
    fun anEventOcpIdsEntryNeedsAllThreeIds() {
        assertThrows(MissingFieldException::class.java) {
            // The entry lacks applianceID, so decoding the nested OcpIds fails with
            // MissingFieldException.
            json.decodeFromString(MetadataEntitySerializer, """{"eventOcpIds":[{"eventId":"e1","cron":"* * * * *"}]}""")
        }
    }

    @Test
    fun aGeofenceTriggerWithoutEventTypeKeepsTheGeofenceType() {
        val trigger = json.decodeFromString(
            GeofenceTriggerEntitySerializer,
            """{"properties":{"placeId":"home","value":"leave"}}""",
        )
        // With eventType absent from the JSON, the decoded trigger falls back to geofence.
        assertEquals("geofence", trigger.eventType)
        assertEquals(GeofenceTriggerProperties(placeId = "home", value = "leave"), trigger.properties)
    }
}
