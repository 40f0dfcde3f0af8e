package app.airpurifier

import cloud.CloudServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver
import testsupport.TouchDriver

/**
 * The air purifier, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json):
 * a user signs in, opens the purifier from the home and sees its mode and fan speed (3); "+" sends
 * fan speed 4 to the stand-in and the screen shows 4. The manual mode and the power row's switching off
 * reach the stand-in (its state's "Fanspeed" and "Workmode", as the purifier's state mapper reads them), and the
 * screen shows the mode picked, also once read again, and the purifier off; it shows the air quality and the
 * filter life the purifier reports.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class PurifierFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    /** Texts measured as drawn (a long title leaves the "+" its room), the "+" is touched as a finger does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setsTheFanSpeed() {
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).contains("Remote_FanSpeed_NoPlaceholder"))

        TouchDriver.tap(screen, "+")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("ap-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("ap-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("4"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "4"))
        assertEquals(JsonPrimitive(4), CloudServer.at(cloud.server.item("appliances", "ap-1")!!, "properties.reported.Fanspeed"))
    }

    @Test
    fun setsTheModeAndSwitchesOff() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("ap-1") }
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "Mode_Auto"))
        // What the purifier reports: its PM2.5 reading and its filter's remaining life.
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).containsAll(listOf("AirDimension_PM2_5_Header", "90 %")))

        AppDriver.click(screen, "Remote_ManualMode")
        AppDriver.settle { sent().isNotEmpty() }
        assertEquals(sent().map { "${it.path} ${it.body}" }.toString(), 1, sent().size)
        assertTrue(sent().single().body, sent().single().body.contains("\"Workmode\":\"Manual\""))
        AppDriver.settle(10_000) { RemoteDriver.isSelected(screen, "Remote_ManualMode") }
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "Remote_ManualMode"))
        // The stand-in holds the new mode under the name the purifier's state mapper reads, so read again
        // (back on the home, which loads the list again, and the purifier opened again) it is still Manual,
        // and the home's socket was opened again in place of the last one, not beside it.
        assertEquals(JsonPrimitive("Manual"), CloudServer.at(cloud.server.item("appliances", "ap-1")!!, "properties.reported.Workmode"))
        reopenAfterReload(screen)
        AppDriver.settle(10_000) { RemoteDriver.isSelected(screen, "Remote_ManualMode") }
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "Remote_ManualMode"))
        AppDriver.settle { cloud.server.socket.openSockets == 1 }
        assertEquals(1, cloud.server.socket.openSockets)

        AppDriver.click(screen, "General_On")
        AppDriver.settle { sent().size > 1 }
        assertTrue(sent().last().body, sent().last().body.contains("\"Workmode\":\"PowerOff\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_Off", 10_000))
    }

    /** Back to the home, whose return loads the appliances again from the stand-in, then the purifier again. */
    private fun reopenAfterReload(home: android.app.Activity) {
        val loads = cloud.server.receivedAt("/appliance/api/v2/appliances").size
        repeat(3) {
            if ("Home_Home" !in AppDriver.screenTexts(home)) (home as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            AppDriver.settle(2_000) { "Home_Home" in AppDriver.screenTexts(home) }
        }
        AppDriver.settle { cloud.server.receivedAt("/appliance/api/v2/appliances").size > loads }
        assertTrue(cloud.server.receivedAt("/appliance/api/v2/appliances").size > loads)
        AppDriver.settle { AppDriver.scrollToText(home, "Air purifier") }
        AppDriver.click(home, "Air purifier")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "General_On"))
    }

    /**
     * A refused fan speed: the purifier goes offline (the stand-in's "connectionState" becomes
     * "Disconnected"; the app is not told); "+" sends fan speed 4 and the stand-in refuses it (409): the screen shows
     * the middleware's message (Error_Appliance_InternalFailure_Header), the fan speed stays 3 and the stand-in keeps 3.
     */
    @Test
    fun showsTheRefusedFanSpeed() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("ap-1") }
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3"))
        cloud.server.put("appliances", "ap-1", "connectionState", JsonPrimitive("Disconnected"))

        RemoteDriver.clickTag(screen, "FanSpeed +")
        AppDriver.settle { sent().isNotEmpty() }
        assertTrue(sent().toString(), sent().single().body.contains("4"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Error_Appliance_InternalFailure_Header", 10_000))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).none { it == "4" })
        val reported = CloudServer.at(cloud.server.item("appliances", "ap-1")!!, "properties.reported.Fanspeed")
        assertEquals(3, (reported as JsonPrimitive).content.toInt())
    }

    /**
     * The purifier's own change: its fan speed, mode and filter life changed on the appliance (5, Manual, 40);
     * the stand-in pushes them over the socket and the open screen shows them, with the readings it did not push
     * (PM2.5) still shown, without a reload and with nothing sent.
     */
    @Test
    fun showsTheStatePushedOverTheSocket() {
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "3"))

        cloud.server.command("appliances", "ap-1", buildJsonObject { put("Fanspeed", 5); put("Workmode", "Manual"); put("FilterLife", 40); put("FilterType", 48) }, "properties.reported")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "5"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).containsAll(listOf("40 %", "AirDimension_PM2_5_Header")))
        AppDriver.settle(10_000) { RemoteDriver.isSelected(screen, "Remote_ManualMode") }
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "Remote_ManualMode"))
        assertTrue(cloud.server.received.none { it.method != "GET" && it.path.contains("ap-1") })
    }

    /**
     * An A7's socket batch (the stand-in's purifier made an A7, whose state app.ac.AirPurifierStateMapper
     * maps): the purifier reports its NIU version (VmNo_NIU) and then a new PM2.5 reading (12) in one push; the open
     * screen shows 12 as its PM2.5 reading, not the 3 it showed before.
     */
    @Test
    fun anA7ShowsThePm25PushedAfterItsNiuVersion() {
        for (field in listOf("applianceData.type", "applianceData.model", "info.deviceType", "info.model")) {
            cloud.server.put("appliances", "ap-1", field, Json.parseToJsonElement("\"A7\""))
        }
        val screen = RemoteDriver.openAppliance("Air purifier")
        fun pm25() = AppDriver.screenTexts(screen).let { it.getOrNull(it.indexOf("AirDimension_PM2_5_Header") + 1) }
        AppDriver.settle { pm25() == "3" }
        assertEquals(AppDriver.screenTexts(screen).toString(), "3", pm25())

        cloud.server.command("appliances", "ap-1", buildJsonObject { put("VmNo_NIU", "1.0.1"); put("PM2_5", 12) }, "properties.reported")
        AppDriver.settle(10_000) { pm25() == "12" }
        assertEquals(AppDriver.screenTexts(screen).toString(), "12", pm25())
    }

    /**
     * The A9's air quality: a tap on the purifier's PM2.5 reading opens that reading's detail
     * (airNerdViewRoute), which asks the stand-in for the reading's history and shows its latest value (7).
     */
    @Test
    fun opensThePm25ReadingWithItsHistory() {
        cloud.server.put("appliances", "ap-1", "sensorChart", Json.parseToJsonElement(
            """{"PM2_5": {"MINUTE15": [{"label": "2024-01-15T09:30:00", "value": 4}, {"label": "2024-01-15T09:45:00", "value": 7}]}}""",
        ))
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "AirDimension_PM2_5_Header"))
        AppDriver.click(screen, "AirDimension_PM2_5_Header")

        AppDriver.settle(30_000) { AppDriver.screenTexts(screen).let { it.indexOf("7") == it.indexOf("Indoor_Title") + 1 } }
        val detail = AppDriver.screenTexts(screen)
        assertTrue(detail.toString(), detail.containsAll(listOf("AirDimension_Page_Header", "AirDimension_PM2_5_Header")))
        assertTrue(detail.toString(), detail.indexOf("7") == detail.indexOf("Indoor_Title") + 1)
        val asked = cloud.server.receivedAt("/fetchSensorChart").map { it.query.orEmpty() }
        assertTrue(asked.toString(), asked.any { "applianceId=ap-1" in it && "sensor=PM2_5" in it && "period=MINUTE15" in it })
    }

    /**
     * The outdoor air quality: the purifier's screen, on opening (its lifecycle's resume), asks the
     * stand-in for the purifier's latest outdoor PM2.5 value (LoadLatestOutdoorAirQualityValue, GET /fetchOaqValue),
     * and shows the value the stand-in holds (12) as its PM2.5 reading's outdoor value.
     */
    @Test
    fun asksForTheLatestOutdoorPm25WhenShown() {
        cloud.server.put("appliances", "ap-1", "oaqValue", JsonPrimitive(12))
        val screen = RemoteDriver.openAppliance("Air purifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On"))
        AppDriver.settle { cloud.server.receivedAt("/fetchOaqValue").isNotEmpty() }
        val asked = cloud.server.receivedAt("/fetchOaqValue").map { it.query.orEmpty() }
        assertTrue(asked.toString(), asked.any { "applianceId=ap-1" in it })
        fun outdoorShown() = AppDriver.screenTexts(screen).let { "Outdoor_Title" in it && it.indexOf("12") == it.indexOf("Outdoor_Title") + 1 }
        AppDriver.settle(10_000) { outdoorShown() }
        assertTrue(AppDriver.screenTexts(screen).toString(), outdoorShown())
    }
}
