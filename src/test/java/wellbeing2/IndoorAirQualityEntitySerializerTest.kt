/*
 * Checks that an indoor air quality history decodes its aggregate level, its range as raw text and
 * its property types. Each data point's start time becomes an Instant, whether the offset is
 * written +0100 or +01:00.
 */
package wellbeing2

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a purifier's indoor air quality history is read from the cloud's JSON. */
class IndoorAirQualityEntitySerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheHistoryWithTimesWhoseOffsetHasNoColon() {
        val history = json.decodeFromString(
            IndoorAirQualityEntity.serializer(),
            """{"applianceId":"A9-1","aggregateLevel":"HOUR",
                "range":{"start":"2024-05-01T00:00:00Z","end":"2024-05-02T00:00:00Z"},
                "metaData":{"propertyTypes":[{"property":"PM2_5","type":"Numeric"}]},
                "datapoints":[{"startDateTime":"2024-05-01T10:00:00+0100",
                    "properties":[{"property":"PM2_5","value":4.5,"endDateTime":"2024-05-01T11:00:00+0100"}]},
                  {"startDateTime":"2024-05-01T11:00:00+01:00","properties":[]}]}"""
        )
        assertEquals("HOUR", history.aggregateLevel)
        assertEquals("2024-05-01T00:00:00Z", history.range.start)
        assertEquals("PM2_5", history.metaData.propertyTypes.single().property)
        // Worked: 10:00 at +0100 is 09:00 UTC, so the offset is applied and not dropped.
        assertEquals(Instant.parse("2024-05-01T09:00:00Z"), history.datapoints[0].startDateTime)
        // The colon form of the same offset moves 11:00 to 10:00 UTC.
        assertEquals(Instant.parse("2024-05-01T10:00:00Z"), history.datapoints[1].startDateTime)
        val reading = history.datapoints[0].properties.single()
        // The reading's value is a Float.
        assertEquals(4.5f, reading.value)
        // Unlike startDateTime, endDateTime stays the raw text with its offset untouched.
        assertEquals("2024-05-01T11:00:00+0100", reading.endDateTime)
    }
}
