/*
 * Checks decoding of one robot history session. Times with or without a trailing Z become
 * LocalDateTime values, the duration is read as a Long, and the zone lists are nullable. Fields
 * absent from the JSON take defaults, and a session without startTime is refused.
 */
package wellbeing2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** How one cleaning session of the robot's history is read from the cloud's JSON. */
class RvcHistorySessionEntitySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    private fun parse(text: String) = json.decodeFromString(WellbeingRvcHistorySessionEntity.serializer(), text)

    @Test
    fun readsTheSessionItsTimesAndItsZones() {
        val session = parse(
            """{"id":"7","sessionId":12,"action":"cleaning","lastUpdate":"2024-03-01T10:15:00Z",
                "startTime":"2024-03-01T09:30:00Z","eventTime":"2024-03-01T10:14:00","areaCovered":23.5,
                "cleaningDuration":2700,"completion":"finished","persistentMapSN":3,
                "zoneStatus":[{"id":"z1","status":"cleaned","powerMode":2}],
                "zones":[{"id":"z1","name":null,"type":"clean","vertices":[{"x":0.5,"y":1.0},{"x":2.0,"y":1.5}]}]}"""
        )
        assertEquals(12, session.sessionId)
        assertEquals(LocalDateTime(2024, 3, 1, 9, 30), session.startTime)
        // eventTime carries no zone and still reads as 10:14; startTime's Z is read without any
        // shift.
        assertEquals(LocalDateTime(2024, 3, 1, 10, 14), session.eventTime)
        assertEquals(23.5f, session.areaCovered)
        // 2700 is read as a Long.
        assertEquals(2700L, session.cleaningDuration)
        // zoneStatus and zones are nullable, hence the !! even when they are present.
        assertEquals("cleaned", session.zoneStatus!!.single().status)
        val zone = session.zones!!.single()
        // A null zone name is kept as null rather than replaced.
        assertNull(zone.name)
        assertEquals(2.0f, zone.vertices[1].x)
        // What was not reported takes its default.
        assertEquals(0, session.pitstopCount)
        assertFalse(session.isTimeReliable)
        assertNull(session.pitstopDuration)
    }

    @Test(expected = SerializationException::class)
    fun aSessionWithoutItsStartTimeIsRefused() {
        // Any SerializationException satisfies the test, so it does not show which of the absent
        // fields triggered it.
        parse("""{"id":"7","lastUpdate":"2024-03-01T10:15:00Z","eventTime":"2024-03-01T10:14:00Z"}""")
    }
}
