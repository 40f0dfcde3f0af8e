/*
 * Checks that ChillCavityTemperatureCSerializer reads numbers given as strings or decimals ("4",
 * 2.0) as whole numbers and leaves absent keys null or empty. On writing, it puts back only the
 * keys that were present, as plain integers.
 */
package app.fridge

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChillCavityTemperatureCSerializerTest {

    @Test
    fun readsPresentElementsAndWritesThemBack() {
        val serializer = ChillCavityTemperatureCSerializer.INSTANCE
        val capability = Json.decodeFromString(serializer, """{"default": "4", "min": 2.0, "access": "readwrite"}""")
        assertEquals(4, capability.defaultValue)
        assertEquals(2, capability.minValue)
        assertNull(capability.maxValue)
        assertEquals("readwrite", capability.access)
        assertTrue(capability.values.isEmpty())
        assertEquals("""{"default":4,"min":2,"access":"readwrite"}""", Json.encodeToString(serializer, capability))
    }
}
