/*
 * Round-trips the robot map command types through the default Json instance, checking their exact
 * wire text and which missing fields decoding refuses. SplitRoomCommand and VirtualWallDto use
 * their generated serializers. VirtualWallPointSerializer and DeleteMapCommandSerializer are
 * passed as serializer objects.
 */
package app.floorplan

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The robot map commands as the map service receives them. */
class MapCommandSerializersTest {

    @Test
    fun aSplitCommandCarriesItsCommandNameAndLine() {
        val command = SplitRoomCommand(mapId = 4, roomId = 2, startX = 1.5f, startY = 2f, endX = 3f, endY = 4.25f)
        val text = Json.encodeToString(SplitRoomCommand.serializer(), command)
        // The mapCommand value "splitRoom" is written first although it is not a constructor
        // argument. Float values print with a decimal point, so 2f becomes 2.0.
        assertEquals("""{"mapCommand":"splitRoom","mapId":4,"roomId":2,"startX":1.5,"startY":2.0,"endX":3.0,"endY":4.25}""", text)
        assertEquals(command, Json.decodeFromString(SplitRoomCommand.serializer(), text))
    }

    @Test
    fun wallPointsAreWrittenAsXAndY() {
        val wall = VirtualWallDto(7, 2, listOf(Point2D(1f, 2f), Point2D(3f, 4f)))
        val text = Json.encodeToString(VirtualWallDto.serializer(), wall)
        assertEquals("""{"id":7,"type":2,"pointList":[{"x":1.0,"y":2.0},{"x":3.0,"y":4.0}]}""", text)
        assertEquals(wall, Json.decodeFromString(VirtualWallDto.serializer(), text))
    }

    @Test
    fun everyFieldIsRequiredOnRead() {
        val split = runCatching {
            // Whole numbers such as 1 are accepted for float fields; only endY is absent, and the
            // exception names just that field.
            Json.decodeFromString(SplitRoomCommand.serializer(), """{"mapCommand":"splitRoom","mapId":4,"roomId":2,"startX":1,"startY":2,"endX":3}""")
        }.exceptionOrNull()
        assertTrue(split.toString(), split is MissingFieldException && split.missingFields == listOf("endY"))
        // The point serializer requires y even when x is present.
        val point = runCatching { Json.decodeFromString(VirtualWallPointSerializer, """{"x":1}""") }.exceptionOrNull()
        assertTrue(point.toString(), point is MissingFieldException && point.missingFields == listOf("y"))
        // A delete command round-trips unchanged, yet decoding one without type fails and names
        // only "type", so mapCommand and mapId alone are not enough.
        val delete = DeleteMapCommand(mapId = 3, type = 1)
        assertEquals(delete, Json.decodeFromString(DeleteMapCommandSerializer, Json.encodeToString(DeleteMapCommandSerializer, delete)))
        val noType = runCatching { Json.decodeFromString(DeleteMapCommandSerializer, """{"mapCommand":"deleteMap","mapId":3}""") }.exceptionOrNull()
        assertTrue(noType.toString(), noType is MissingFieldException && noType.missingFields == listOf("type"))
    }
}
