/*
 * Checks RvcTaskRoom's generated serializer. A room whose JSON has every key, some of them null,
 * decodes to an equal value and encodes back to the same text. A room that lacks a key fails, and
 * the failure names that key.
 */
package wellbeing.tasks.entities

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** One room of a robot cleaner's task: every key must be sent, even where its value may be null. */
class RvcTaskRoomSerializerTest {

    @Test
    fun readsAndWritesARoomWithItsNullParts() {
        val text = """{"roomId":3,"roomName":null,"vacuumMode":"quiet","waterPumpRate":"low","numberOfCleaningRepetitions":2,"cleaningType":null,"roomSequence":1}"""
        val room = Json.decodeFromString(RvcTaskRoom.serializer(), text)
        assertEquals(RvcTaskRoom(3, null, "quiet", "low", 2, null, 1), room)
        // Re-encoding gives the exact input text, so the nulls are written out and the key order
        // matches the declared fields.
        assertEquals(text, Json.encodeToString(RvcTaskRoom.serializer(), room))
    }

    @Test
    fun aRoomWithoutAKeyIsRefused() {
        val e = runCatching {
            Json.decodeFromString(RvcTaskRoom.serializer(), """{"roomId":3,"roomName":"Hall","vacuumMode":"quiet","waterPumpRate":"low","numberOfCleaningRepetitions":2,"cleaningType":null}""")
        }.exceptionOrNull()
        // The message is e.toString(), so a wrong exception or a different list of missing fields
        // shows up in the report.
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("roomSequence"))
    }
}
