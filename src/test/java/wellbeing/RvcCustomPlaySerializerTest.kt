/*
 * Round-trips an RvcCustomPlay through RvcCustomPlaySerializer, with a null map id and a zone
 * holding null and 0, and expects an equal value back.
 */
package wellbeing

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RvcCustomPlaySerializerTest {
    @Test
    fun roundTripKeepsNullMapIdAndZones() {
        val play = RvcCustomPlay(null, listOf(RvcCustomPlayZone("z1", 2), RvcCustomPlayZone(null, 0)))
        val text = Json.encodeToString(RvcCustomPlaySerializer, play)
        assertEquals(play, Json.decodeFromString(RvcCustomPlaySerializer, text))
    }
}
