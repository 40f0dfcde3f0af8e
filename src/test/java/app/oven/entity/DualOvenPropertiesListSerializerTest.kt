/*
 * Builds a dual oven's JSON from string pieces, with an upper and a bottom cavity each holding its
 * own reported state, and decodes it through DualOvenEntitySerializer. One test checks the network
 * interface, the alerts and each cavity's loosely typed numbers, then round-trips the reported
 * part through DualOvenPropertiesListSerializer. The other test leaves the upper cavity out and
 * expects the whole entity to become an empty placeholder with one ApplianceParsingError report,
 * collected through Koin, which is why Koin is stopped after each test.
 */
package app.oven.entity

import app.analytics.AnalyticsEvent
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import testsupport.startKoinWithErrorReports
import org.koin.core.context.stopKoin

class DualOvenPropertiesListSerializerTest {

    private val json = Json

    /**
     * startTime holds text that is not a number and targetTemperatureC a number written as text,
     * so both paths of the loose number reading are exercised.
     */
    private val upperOven = """{"program":"BAKE","applianceState":"RUNNING",
        "messageQueue":{"messageQueueId":7,"messageQueueType":"INFO","messageBehaviour":"SHOW","activeMessageIndex":0},
        "targetTemperatureC":"180","targetTemperatureF":356.0,"targetDuration":1800,"cavityLight":true,
        "doorState":"CLOSED","startTime":"oops","timeToEnd":600,"displayTemperatureC":175,"waterTankLevel":"FULL"}"""

    /**
     * The bottom cavity's 200.4 is expected back as 200, and its absent timeToEnd as null.
     */
    private val bottomOven = """{"applianceState":"OFF","program":"GRILL","targetTemperatureC":200.4,"cavityLight":false}"""

    private fun reported(withUpperOven: Boolean) = buildString {
        append("""{"networkInterface":{"otaState":"IDLE","swVersion":"2.1.0","macAddress":"aa:bb"},""")
        append(""""alerts":[{"severity":"WARNING","acknowledgeStatus":"NOT_NEEDED","code":"DOOR_OPEN"}],""")
        append(""""bottomOven":$bottomOven,""")
        if (withUpperOven) append(""""upperOven":$upperOven,""")
        append(""""remoteControl":"ENABLED","applianceState":"RUNNING","oTA3State":"IDLE"}""")
    }

    private fun entity(withUpperOven: Boolean = true) =
        """{"pnc":"944188","applianceId":"oven-1","connectionState":"connected","status":"enabled",
           "properties":{"reported":${reported(withUpperOven)}}}"""

    @Test
    fun decodesBothCavitiesOfADualOvenAndWritesThemBack() {
        val oven = json.decodeFromString(DualOvenEntitySerializer, entity())
        val reported = oven.properties!!.reported!!

        assertEquals("2.1.0", reported.networkInterface!!.swVersion)
        assertNull(reported.networkInterface!!.ipV4Address)
        assertEquals("DOOR_OPEN", reported.alerts!!.single().code)
        assertEquals("ENABLED", reported.remoteControl)

        val upper = reported.upperOven
        assertEquals("BAKE", upper.program)
        assertEquals(7, upper.messageQueue!!.id)
        // Loosely typed numbers: text and decimals are read as whole numbers, unreadable ones as null.
        assertEquals(180, upper.targetTemperatureC)
        assertEquals(356, upper.targetTemperatureF)
        assertNull(upper.startTime)
        assertEquals(600, upper.timeToEnd)
        assertEquals(true, upper.cavityLight)

        val bottom = reported.bottomOven!!
        assertEquals("GRILL", bottom.program)
        assertEquals(200, bottom.targetTemperatureC)
        assertEquals(false, bottom.cavityLight)
        assertNull(bottom.timeToEnd)

        // Only the reported part is round-tripped, through its own serializer, not the whole
        // entity.
        val again = json.decodeFromString(DualOvenPropertiesListSerializer, json.encodeToString(DualOvenPropertiesListSerializer, reported))
        assertEquals(reported, again)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun turnsAnOvenWithoutItsUpperCavityIntoAReportedPlaceholder() {
        val reports = mutableListOf<AnalyticsEvent>()
        startKoinWithErrorReports(reports)

        val oven = json.decodeFromString(DualOvenEntitySerializer, entity(withUpperOven = false))

        assertEquals(DualOvenEntity("", null, null, null, null, null), oven)
        val report = reports.single()
        assertEquals("ApplianceParsingError", report.name)
        assertEquals("oven-1", report.attributes!!["applianceId"])
        // The report's source is the text DoubleOvenEntitySerializer, which differs from the
        // serializer object's name; the test pins that exact string.
        assertEquals("DoubleOvenEntitySerializer", report.attributes!!["source"])
    }
}
