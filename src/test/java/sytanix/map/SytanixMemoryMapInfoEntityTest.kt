/*
 * Decodes SytanixMemoryMapInfoEntity from three spellings of its keys and expects the same entity
 * from each.
 */
package sytanix.map

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SytanixMemoryMapInfoEntityTest {

    @Test
    fun theRobotsCapitalisedKeysAreReadAsWell() {
        val expected = SytanixMemoryMapInfoEntity(mapId = 3, name = "Ground floor", isCurrent = true)
        // The capitalised keys MapId, MapName and CurrentMap, the camel-case mapName and
        // currentMap, and the property names name and isCurrent all fill the same three fields.
        assertEquals(expected, Json.decodeFromString(SytanixMemoryMapInfoEntity.serializer(), """{"MapId":3,"MapName":"Ground floor","CurrentMap":true}"""))
        assertEquals(expected, Json.decodeFromString(SytanixMemoryMapInfoEntity.serializer(), """{"mapId":3,"mapName":"Ground floor","currentMap":true}"""))
        assertEquals(expected, Json.decodeFromString(SytanixMemoryMapInfoEntity.serializer(), """{"mapId":3,"name":"Ground floor","isCurrent":true}"""))
    }
}
