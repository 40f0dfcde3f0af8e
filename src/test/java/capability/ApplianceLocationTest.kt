/*
 * Checks the JSON form of ApplianceLocation with the default Json: a full value survives a round
 * trip, a missing position and zone read as null, and a position without accuracy is rejected.
 */
package capability

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import location.LocationEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class ApplianceLocationTest {

    @Test
    fun storedLocationRoundTripsWithItsPosition() {
        val stored = ApplianceLocation(LocationEntity(52.5, 13.4, 10.0), "DE-1", true, "DE")
        val text = Json.encodeToString(ApplianceLocation.serializer(), stored)
        assertEquals(stored, Json.decodeFromString(ApplianceLocation.serializer(), text))
    }

    @Test
    fun locationNotFoundYetReadsWithoutPositionOrZone() {
        // Only isMultiZone and country are given, so location and the zone id fall back to null.
        val read = Json.decodeFromString(ApplianceLocation.serializer(), """{"isMultiZone":true,"country":"DE"}""")
        assertEquals(ApplianceLocation(null, null, true, "DE"), read)
    }

    @Test(expected = SerializationException::class)
    fun positionWithoutAccuracyIsRefused() {
        // The nested LocationEntity needs its third value, so a body with only latitude and
        // longitude fails.
        Json.decodeFromString(ApplianceLocation.serializer(), """{"location":{"latitude":1.0,"longitude":2.0}}""")
    }
}
