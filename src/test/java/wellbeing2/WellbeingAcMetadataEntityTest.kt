/*
 * Checks that a property's lastUpdated time becomes a LocalDateTime. An empty object gives a null
 * time, and a property missing from the JSON gives null. An alert decodes from only its code and
 * severity.
 */
package wellbeing2

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * An air conditioner's reported "$metadata": when each property last changed, under the cloud's
 * "$lastUpdated" key; and its alerts, every part optional.
 */
class WellbeingAcMetadataEntityTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsWhenEachPropertyLastChanged() {
        // The ${'$'} template writes a literal dollar sign, because a bare $ in a Kotlin string
        // starts a template.
        val metadata = json.decodeFromString(
            WellbeingAcMetadataEntity.serializer(),
            """{"startTime":{"${'$'}lastUpdated":"2026-12-14T10:15:30"},"sleepMode":{}}""",
        )
        assertEquals(LocalDateTime(2026, 12, 14, 10, 15, 30), metadata.startTime!!.lastUpdated)
        assertNull(metadata.sleepMode!!.lastUpdated)
        assertNull(metadata.stopTime)
    }

    @Test
    fun readsAnAlertWithOnlySomeOfItsParts() {
        val alert = json.decodeFromString(WellbeingAcAlertEntity.serializer(), """{"code":"E5","severity":"ALERT"}""")
        // Equality with a value built only from code and severity means the other alert fields
        // take their defaults when absent.
        assertEquals(WellbeingAcAlertEntity(code = "E5", severity = "ALERT"), alert)
    }
}
