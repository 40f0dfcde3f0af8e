/*
 * Decodes and encodes the fridge's filter-lifetime threshold capabilities with a Json that ignores
 * unknown keys, passing the serializer objects directly. The tests show that numbers are accepted
 * as strings, decimals or integers. Absent fields stay null or empty and are left out on write,
 * and an explicit null for values is refused.
 */
package app.fridge

import app.capabilities.StateEmpty
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The fridge's filter-lifetime threshold capabilities, read from and written to the cloud's JSON. */
class CapabilityThresholdSerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun numbersInAnyFormAndTheNamedValuesAreRead() {
        // "30" given as a string and 100.0 given as a decimal both come back as Int values: 30 and
        // 100.
        val threshold = json.decodeFromString(
            AirFilterLifeTimeBuyThresholdSerializer,
            """{"default":"30","max":100.0,"min":0,"step":5,"access":"readwrite","values":{"ON":{"type":"int"}}}""",
        )
        assertEquals(30, threshold.defaultValue)
        assertEquals(100, threshold.maxValue)
        assertEquals(0, threshold.minValue)
        assertEquals(5, threshold.stepValue)
        assertEquals("readwrite", threshold.access)
        assertEquals(mapOf("ON" to StateEmpty(type = "int")), threshold.values)
    }

    @Test
    fun absentElementsStayEmptyAndAreLeftOutWhenWritten() {
        // With only max given, default stays null and values is an empty map. Writing back emits
        // just max, now as the number 12 rather than the string it was read as.
        val threshold = json.decodeFromString(WaterFilterLifeTimeChangeThresholdSerializer, """{"max":"12"}""")
        assertNull(threshold.defaultValue)
        assertEquals(emptyMap<String, StateEmpty>(), threshold.values)
        assertEquals("""{"max":12}""", json.encodeToString(WaterFilterLifeTimeChangeThresholdSerializer, threshold))
    }

    @Test(expected = SerializationException::class)
    fun anExplicitNullForTheValuesIsRefused() {
        // Leaving values out gives an empty map, but an explicit null makes decoding fail with
        // SerializationException.
        json.decodeFromString(AirFilterLifeTimeBuyThresholdSerializer, """{"values":null}""")
    }
}
