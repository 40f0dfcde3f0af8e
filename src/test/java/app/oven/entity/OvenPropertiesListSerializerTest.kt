/*
 * Decodes a cavity's reported state through OvenPropertiesSerializer, which wraps the reported
 * object, and encodes an OvenPropertiesList directly through its own serializer. Numbers written
 * as decimals or as text are read as whole numbers, and absent fields come back null.
 */
package app.oven.entity

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** What a single-cavity oven reports, read from the cloud's JSON. */
class OvenPropertiesListSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsLooselyTypedNumbersAndLeavesAbsentFieldsNull() {
        val reported = json.decodeFromString(
            OvenPropertiesSerializer,
            """{"reported":{"doorState":"CLOSED","targetTemperatureC":180.0,"displayTemperatureC":"175",
               "startTime":-1,"runningTime":600,"cavityLight":true,
               "networkInterface":{"swVersion":"1.2","macAddress":"aa:bb"},
               "alerts":[{"code":"OV_DOOR_OPEN","severity":"ALERT"}],"someFutureField":1}}""",
        ).reported!!

        assertEquals("CLOSED", reported.doorState)
        assertEquals(180, reported.targetTemperatureC)
        assertEquals(175, reported.displayTemperatureC)
        // A negative startTime of -1 is kept as given rather than turned into null.
        assertEquals(-1, reported.startTime)
        assertEquals(600, reported.runningTime)
        assertEquals(true, reported.cavityLight)
        assertEquals("1.2", reported.networkInterface!!.swVersion)
        assertNull(reported.networkInterface!!.otaState)
        assertEquals("OV_DOOR_OPEN", reported.alerts!!.single().code)
        assertNull(reported.targetTemperatureF)
        assertNull(reported.program)
        assertNull(reported.pizzaShieldState)
    }

    @Test
    fun writesOnlyThePresentFieldsAndReadsThemBack() {
        val list = OvenPropertiesList(doorState = "OPEN", targetTemperatureF = 350, oTA3State = "IDLE")
        val text = json.encodeToString(OvenPropertiesListSerializer, list)

        // Only the fields given to the constructor appear in the output, so null fields are left
        // out instead of being written as null.
        assertEquals("""{"doorState":"OPEN","targetTemperatureF":350,"oTA3State":"IDLE"}""", text)
        assertEquals(list, json.decodeFromString(OvenPropertiesListSerializer, text))
    }
}
