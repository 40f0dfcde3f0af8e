/*
 * Decodes a fridge's cloud JSON through FridgeEntityV2's serializer and checks both a good parse
 * and a failing one. The Koin rule collects every analytics event reported during a test into a
 * list. A good parse must leave that list empty; a bad one must add exactly one parsing error
 * naming the appliance and its source. The Koin module offers a Json that ignores unknown keys,
 * while parse() calls the default Json instance directly.
 */
package app.fridge

import app.analytics.AnalyticsEvent
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import testsupport.ErrorReportsKoin

/** How a fridge of the appliance list is read from the cloud's JSON, its ice maker and alerts included. */
class FridgeEntityV2SerializerTest {

    /**
     * Filled with each event reported while a test runs; ErrorReportsKoin writes into it.
     */
    private val reported = mutableListOf<AnalyticsEvent>()

    @get:Rule
    val koin = ErrorReportsKoin(reported) {
        single { Json { ignoreUnknownKeys = true } }
    }

    private fun parse(text: String): FridgeEntityV2 = Json.decodeFromString(FridgeEntityV2.serializer(), text)

    @Test
    fun readsTheFridgeWithItsIceMakerAndAlerts() {
        val fridge = parse(
            """{"applianceId":"F-1","pnc":"925","connectionState":"Connected",
                "properties":{"reported":{"networkInterface":{"otaState":"IDLE"},
                "iceMaker":{"alerts":[{"severity":"ALERT","code":"ICE_FULL"}],"defrostTemperatureC":-2.5,
                "applianceState":"ON","iceDispenserState":"1","iceTrayWaterFillSetting":3.0}}}}""",
        )
        assertEquals("F-1", fridge.applianceId)
        assertEquals("925", fridge.pnc)
        // otaState, nested under properties.reported.networkInterface, comes out as
        // otaEntity.status.
        assertEquals("IDLE", fridge.otaEntity.status)
        val iceMaker = fridge.properties!!.reported!!.iceMaker!!
        assertEquals(listOf(Alert(severity = "ALERT", code = "ICE_FULL")), iceMaker.alerts)
        assertEquals(-2.5, iceMaker.defrostTemperatureC)
        assertEquals("ON", iceMaker.applianceState)
        // The state numbers may come as strings or decimals.
        assertEquals(1, iceMaker.iceDispenserState)
        assertEquals(3, iceMaker.iceTrayWaterFillSetting)
        assertNull(iceMaker.evaporatorFanState)
        assertTrue(reported.isEmpty())
    }

    @Test
    fun aBadFieldGivesAPlaceholderAndReportsTheJson() {
        // properties is an array where an object is expected, so decoding fails. The entity then
        // falls back to a placeholder: empty pnc, null id and null properties. The report still
        // carries the id F-2 taken from the input.
        val fridge = parse("""{"applianceId":"F-2","pnc":"925","properties":[1]}""")
        assertEquals("", fridge.pnc)
        assertNull(fridge.applianceId)
        assertNull(fridge.properties)
        assertEquals(1, reported.size)
        assertEquals("ApplianceParsingError", reported[0].name)
        assertEquals("F-2", reported[0].attributes!!["applianceId"])
        assertEquals("FridgeEntityV2Serializer", reported[0].attributes!!["source"])
    }
}
