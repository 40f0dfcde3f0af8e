/*
 * Checks PollenData's per-type lookup and type list, and the JSON names used by Risk and
 * PollenDataEntity, using the default Json instance. The first test builds data from a map alone;
 * the second decodes a risk and round-trips a mode entity.
 */
package app.flags

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pollen feature's data: which pollen types are on, and its server objects as JSON. */
class PollenModelTest {

    @Test
    fun aTypeLeftOutOfTheMapCountsAsOff() {
        val data = PollenData(isOn = true, pollenMap = mapOf(CavityMode.GRASS_POLLEN to true, CavityMode.TREE_POLLEN to false))
        assertTrue(data.isEnabledFor(CavityMode.GRASS_POLLEN))
        assertFalse(data.isEnabledFor(CavityMode.TREE_POLLEN))
        // WEED_POLLEN has no map entry, so it reads as off even though isOn is true.
        assertFalse(data.isEnabledFor(CavityMode.WEED_POLLEN))
        // Here the list holds the map's two keys in insertion order, while a default PollenData
        // lists every CavityMode entry.
        assertEquals(listOf(CavityMode.GRASS_POLLEN, CavityMode.TREE_POLLEN), data.pollenTypes)
        assertEquals(CavityMode.entries, PollenData().pollenTypes)
    }

    @Test
    fun theRiskIsReadUnderThePollenNamesAndTheModeUnderItsFieldNames() {
        // The JSON keys carry a "_pollen" suffix, while the Risk properties are plain grass, tree
        // and weed.
        val risk = Json.decodeFromString(Risk.serializer(), """{"grass_pollen":"HIGH","tree_pollen":"LOW","weed_pollen":"MEDIUM"}""")
        assertEquals(Risk(grass = "HIGH", tree = "LOW", weed = "MEDIUM"), risk)
        val mode = PollenDataEntity("A1", isEnabled = true, tree = false, grass = true, weed = false)
        val text = Json.encodeToString(PollenDataEntity.serializer(), mode)
        assertEquals("""{"applianceId":"A1","isEnabled":true,"tree":false,"grass":true,"weed":false}""", text)
        assertEquals(mode, Json.decodeFromString(PollenDataEntity.serializer(), text))
    }
}
