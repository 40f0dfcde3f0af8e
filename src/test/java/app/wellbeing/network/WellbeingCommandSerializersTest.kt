/*
 * Round-trips the purifier and air-conditioner command types through kotlinx.serialization, using
 * a Json that skips unknown keys. It checks the wire keys and that unset fields stay off the wire.
 */
package app.wellbeing.network

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WellbeingCommandSerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun purifierAndAcCommandsCarryOnlyTheSettingsTheyHold() {
        // The purifier's wire keys are the backend's own ("Fanspeed", "UILight"); unset ones are left out.
        val purifier = VolumeUnit(fanspeed = 2, uiLight = true)
        val purifierJson = json.encodeToString(VolumeUnit.serializer(), purifier)
        assertEquals("""{"Fanspeed":2,"UILight":true}""", purifierJson)
        assertEquals(purifier, json.decodeFromString(VolumeUnit.serializer(), purifierJson))

        val ac = json.decodeFromString(WellbeingAcCommand.serializer(), """{"mode":"cool","soundVolume":3}""")
        assertEquals("cool", ac.mode)
        assertEquals(3, ac.soundVolume)
        // Keys absent from the input decode to null, and re-encoding omits them, so the output
        // matches the input string exactly.
        assertNull(ac.targetTemperatureC)
        assertEquals("""{"mode":"cool","soundVolume":3}""", json.encodeToString(WellbeingAcCommand.serializer(), ac))
    }
}
