/*
 * Decodes cloud JSON into the robot's session and holder entities with a lenient Json. It checks
 * that the capitalised session keys map onto camel-case properties and that ISO times ending in Z
 * become LocalDateTime values with the same clock time. Fields absent from the JSON decode to
 * null.
 */
package app.altaro

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the robot's cleaning sessions are read from the cloud's JSON. */
class AltaRoEntitySerializerTest {

    /**
     * ignoreUnknownKeys lets the JSON carry fields such as "CleanSize" or "FaultCode" whether or
     * not the entity has a property for them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsASessionWithItsCapitalisedKeysAndUtcTimes() {
        val sessions = json.decodeFromString(
            ListSerializer(AltaRoGordiasEntity.serializer()),
            """[{"Id":"s-1","StartTime":"2024-05-01T08:00:00Z","EndTime":"2024-05-01T08:45:30Z","Duration":2730,
                "CleanSize":42,"VacuumMode":"quiet","CleaningMode":"clean","PitstopCount":1,"MopInstalled":false,
                "FaultCode":"0","Reason":"finished"}]"""
        )
        val session = sessions.single()
        assertEquals("s-1", session.id)
        assertEquals(LocalDateTime(2024, 5, 1, 8, 0, 0), session.startTime)
        assertEquals(LocalDateTime(2024, 5, 1, 8, 45, 30), session.endTime)
        assertEquals(2730, session.duration)
        assertEquals(1, session.pitStopCount)
        assertEquals(false, session.mopInstalled)
        assertNull(session.waterPumpRate)
    }

    @Test
    fun readsTheHolderWithItsUtcTimeStamp() {
        val holder = json.decodeFromString(
            AltaRoHolderEntity.serializer(),
            """{"id":"h-1","sessionId":7,"timeStamp":"2024-05-02T19:30:00Z","cleanedArea":12.5,"totalLifetimeCleanedArea":1200.0}"""
        )
        assertEquals("h-1", holder.id)
        assertEquals(7, holder.sessionId)
        assertEquals(LocalDateTime(2024, 5, 2, 19, 30, 0), holder.timeStamp)
        // cleanedArea is nullable, hence the !!, and altaRo, absent from the JSON, decodes to
        // null.
        assertEquals(12.5, holder.cleanedArea!!, 0.0)
        assertNull(holder.altaRo)
    }
}
