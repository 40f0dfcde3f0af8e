/*
 * Encodes a room cleaning command and compares it with an exact JSON string, then decodes that
 * string back into an equal command. Key names, key order and the mapCommand and type values are
 * all fixed this way, even though the command is built only from a map id and its rooms.
 */
package app.wellbeing.rvc

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The robot's room cleaning command as it is sent to the appliance. */
class SytanixRoomCleaningCommandSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The positional arguments follow the roomInfo key order, from roomId 4 through roomSequence
     * 1, and the null becomes mopRoute.
     */
    private val kitchen = CleaningRoom(4, "Kitchen", 1, "vacuum", "quiet", "low", 2, null, 1)

    @Test
    fun aRoomCleaningCommandCarriesTheMapAndTheRooms() {
        val command = SytanixRoomCleaningCommand(3, arrayListOf(kitchen))
        val text = json.encodeToString(SytanixRoomCleaningCommand.serializer(), command)
        assertEquals(
            """{"mapCommand":"selectRoomsClean","mapId":3,"type":1,"roomInfo":[{"roomId":4,"roomName":"Kitchen","sweepMode":1,""" +
                """"cleaningType":"vacuum","vacuumMode":"quiet","waterPumpRate":"low","numberOfCleaningRepetitions":2,"mopRoute":null,"roomSequence":1}]}""",
            text,
        )
        assertEquals(command, json.decodeFromString(SytanixRoomCleaningCommand.serializer(), text))
    }
}
