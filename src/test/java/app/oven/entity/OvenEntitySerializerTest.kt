/*
 * Decodes single ovens through OvenEntitySerializer while the ErrorReportsKoin rule collects any
 * analytics events into reports. A readable oven yields its fields and sends no report; an oven
 * with a null pnc becomes an all-empty OvenEntity, and exactly one report names the oven's
 * applianceId and the serializer as its source.
 */
package app.oven.entity

import app.analytics.AnalyticsEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** A single-cavity oven read from the cloud's appliance list, where a broken entry is dropped and reported. */
class OvenEntitySerializerTest {

    private val reports = mutableListOf<AnalyticsEvent>()

    @get:Rule
    val koin = ErrorReportsKoin(reports)

    @Test
    fun readsAnOvenWithItsReportedState() {
        val oven = Json.decodeFromString(
            OvenEntitySerializer,
            """{"pnc":"944188","applianceId":"oven-1","connectionState":"connected","status":"enabled",
               "properties":{"reported":{"doorState":"OPEN","targetTemperatureC":"200"}}}""",
        )

        assertEquals("944188", oven.pnc)
        assertEquals("oven-1", oven.applianceId)
        assertEquals("OPEN", oven.properties!!.reported!!.doorState)
        // targetTemperatureC arrives as the text "200" and is read as the whole number 200.
        assertEquals(200, oven.properties!!.reported!!.targetTemperatureC)
        assertEquals(emptyList<AnalyticsEvent>(), reports)
    }

    @Test
    fun turnsAnUnreadableOvenIntoAReportedPlaceholder() {
        val oven = Json.decodeFromString(OvenEntitySerializer, """{"pnc":null,"applianceId":"oven-2"}""")

        assertEquals(OvenEntity("", null, null, null, null, null), oven)
        val report = reports.single()
        assertEquals("oven-2", report.attributes!!["applianceId"])
        assertEquals("OvenEntitySerializer", report.attributes!!["source"])
    }
}
