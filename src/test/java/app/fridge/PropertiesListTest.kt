/*
 * Decodes Properties2 with a Json that ignores unknown keys. Cavity blocks become their own
 * objects and missing cavities stay null. Reminder and life-time counts sent as strings or
 * decimals become integers. The result, wrapped in a FridgeEntityV2, exposes the reported
 * capabilities hash and, with no network data, an empty OTA entity.
 */
package app.fridge

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PropertiesListTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsCavitiesAndLenientLifeTimes() {
        val properties = json.decodeFromString(
            Properties2.serializer(),
            """{"reported": {"capabilitiesHash": "h1", "fridge": {"doorState": "CLOSED", "targetTemperatureC": 4.0},
               "reminderTime": "30", "airFilterLifeTime": 12.0, "waterFilterLifeTime": null}}""",
        )
        val reported = properties.reported!!
        assertEquals("CLOSED", reported.fridge?.doorState)
        assertEquals(4.0, reported.fridge?.targetTemperatureC)
        assertNull(reported.freezer)
        assertEquals(30, reported.reminderTime)
        assertEquals(12, reported.airFilterLifeTime)
        assertNull(reported.waterFilterLifeTime)
        val entity = FridgeEntityV2("pnc", "id", null, null, null, properties)
        assertEquals("h1", entity.capabilitiesHash)
        assertEquals(OTA_EMPTY, entity.otaEntity)
    }

    private companion object {
        val OTA_EMPTY = L7.OTAEntity("")
    }
}
