/*
 * Checks decoding of the ECP indoor air history. The JSON key properties lands in
 * propertyDataPoints, and each property carries its own data points. The standalone serializer
 * object decodes and encodes the same text, and a data point without minValue is refused by name.
 */
package wellbeing2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The indoor air history of the ECP cloud, read through the type's own serializer as the telemetry
 * fetcher reads it: range, properties and their data points, each required.
 */
class ECPIndoorAirQualityEntityTest {

    /**
     * Extra cloud keys are skipped, but a missing required key still fails, as the last test
     * shows.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheRangeAndTheDataPointsOfEachProperty() {
        val entity = json.decodeFromString<ECPIndoorAirQualityEntity>(
            """{"applianceId":"A1","view":"DAY","range":{"start":100,"end":200},
               "properties":[{"propertyName":"PM2_5","dataPoints":[{"timestamp":150,"avgValue":3.5,"maxValue":5,"minValue":1}]}]}"""
        )
        assertEquals("A1", entity.applianceId)
        assertEquals(100L, entity.range.start)
        assertEquals(200L, entity.range.end)
        val property = entity.propertyDataPoints.single()
        assertEquals("PM2_5", property.propertyName)
        val point = property.dataPoints.single()
        // Comparing against a list of Longs shows that timestamp, maxValue and minValue are read
        // as Long. avgValue keeps its fraction as a Double.
        assertEquals(listOf(150L, 5L, 1L), listOf(point.timestamp, point.maxValue, point.minValue))
        assertEquals(3.5, point.avgValue, 0.0)
    }

    @Test
    fun theSerializerObjectReadsAndWritesThePropertiesKey() {
        val text = """{"applianceId":"A1","view":"DAY","range":{"start":100,"end":200},"properties":[]}"""
        val entity = json.decodeFromString(ECPIndoorAirQualityEntitySerializer, text)
        // The range's first argument does not appear in the JSON, so equality holds only if
        // decoding fills in this same value.
        assertEquals(ECPIndoorAirQualityEntity("A1", "DAY", ECPIaqRange(3, 100, 200), emptyList()), entity)
        // Encoding writes the key properties again rather than propertyDataPoints, and the output
        // matches the input key for key.
        assertEquals(text, json.encodeToString(ECPIndoorAirQualityEntitySerializer, entity))
    }

    @Test
    fun aDataPointWithoutItsMinimumIsRefused() {
        val e = runCatching {
            // Decoded through the property type's own serializer, not the entity's.
            json.decodeFromString<ECPIaqPropertyTypesEntity>("""{"propertyName":"PM2_5","dataPoints":[{"timestamp":1,"avgValue":1.0,"maxValue":2}]}""")
        }.exceptionOrNull()
        assertTrue(e.toString(), e is MissingFieldException && e.missingFields == listOf("minValue"))
    }
}
