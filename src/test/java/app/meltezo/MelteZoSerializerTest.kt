/*
 * Round-trips one MelteZo through MelteZoSerializer as a JSON object. The test fixes the exact key
 * set that is written, including two humidity keys that differ only in case. Decoding that object
 * must give back an equal value.
 */
package app.meltezo

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MelteZoSerializerTest {

    @Test
    fun writesTheServiceKeysAndReadsThemBack() {
        val settings = MelteZo(
            workmode = "Auto",
            zones = listOf(Zone("zone-1", 2)),
            targetHumidityText = "45",
            targetHumidity = 40,
            displayLight2 = "ON",
        )
        val json = Json.encodeToJsonElement(MelteZoSerializer, settings).jsonObject
        // Keys that differ only in case stay apart; null fields are left out.
        assertEquals(setOf("Workmode", "Zones", "TargetHumidity", "targetHumidity", "DisplayLight"), json.keys)
        // DisplayLight is written but displayLight must not be, so the two spellings are treated
        // as separate keys.
        assertFalse("displayLight" in json.keys)
        assertEquals(settings, Json.decodeFromJsonElement(MelteZoSerializer, json))
    }
}
