package app.dehumidifier

import cloud.CloudServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.RemoteDriver

/**
 * The dehumidifier, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json):
 * a user signs in, opens the dehumidifier from the home and sees its target humidity (50 %) and
 * tank; "+" sends 55 % to the stand-in and the screen shows it; the power row switches it on (the
 * stand-in receives the run command, the row shows on); a mode picked reaches the stand-in and shows.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class DehumidifierFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsTheTargetHumidity() {
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "50 %"))
        assertTrue(AppDriver.screenTexts(screen).contains("Feed_Dehum_DrainBucket_Header"))

        RemoteDriver.clickTag(screen, "TargetHumidity +")
        AppDriver.settle { cloud.server.received.any { it.method != "GET" && it.path.contains("dh-1") } }

        val sent = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }
        assertEquals(sent.map { "${it.path} ${it.body}" }.toString(), 1, sent.size)
        assertTrue(sent.single().body, sent.single().body.contains("55"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "55 %"))

        AppDriver.click(screen, "General_Off")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("dh-1") } > 1 }
        val power = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }.last()
        assertTrue(power.body, power.body.contains("\"executeCommand\":\"RUNNING\""))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On", 10_000))

        AppDriver.click(screen, "FanSpeed_High")
        AppDriver.settle { cloud.server.received.count { it.method != "GET" && it.path.contains("dh-1") } > 2 }
        val mode = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }.last()
        assertTrue(mode.body, mode.body.contains("\"mode\":\"HIGH\""))
        assertEquals(JsonPrimitive("HIGH"), CloudServer.at(cloud.server.item("appliances", "dh-1")!!, "properties.reported.mode"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "HIGH"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.isSelected(screen, "FanSpeed_High"))
    }

    /**
     * A refused power command: the dehumidifier's screen is open (off) when the dehumidifier
     * goes offline (the stand-in's "connectionState" becomes "Disconnected"; the app is not told). The
     * power row's tap sends the run command (the stand-in receives {"executeCommand":"RUNNING"} at
     * /sendCommand/dh-1) and the stand-in refuses it (409, a disconnected appliance takes no command):
     * the screen shows Error_Appliance_InternalFailure_Header, the row stays off and the stand-in's
     * dehumidifier stays "off".
     */
    @Test
    fun showsTheRefusedPowerCommand() {
        fun sent() = cloud.server.received.filter { it.method != "GET" && it.path.contains("dh-1") }
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_Off"))
        cloud.server.put("appliances", "dh-1", "connectionState", JsonPrimitive("Disconnected"))

        AppDriver.click(screen, "General_Off")
        AppDriver.settle { sent().isNotEmpty() }
        assertEquals(sent().map { "${it.path} ${it.body}" }.toString(), 1, sent().size)
        assertTrue(sent().single().body, sent().single().body.contains("\"executeCommand\":\"RUNNING\""))

        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "Error_Appliance_InternalFailure_Header", 10_000))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).any { "General_Off" in it })
        assertFalse(AppDriver.screenTexts(screen).toString(), AppDriver.screenTexts(screen).any { "General_On" in it })
        val reported = CloudServer.at(cloud.server.item("appliances", "dh-1")!!, "properties.reported.applianceState")
        assertEquals("off", (reported as JsonPrimitive).content)
    }

    /**
     * The dehumidifier's state pushed over the socket: while its screen is open (50 %, off), the
     * dehumidifier is set on itself (the stand-in's reported targetHumidity 65, mode HIGH, applianceState RUNNING,
     * pushed over its socket); the open screen shows 65 %, HIGH and on (app.appliance32.ApplianceSocketUpdates,
     * app.ac.DeviceStateMapper.withLines, dehumidifierWithMetrics), with nothing sent to the stand-in.
     */
    @Test
    fun showsTheStatePushedOverTheSocket() {
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "50 %"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_Off"))

        cloud.server.command("appliances", "dh-1", buildJsonObject { put("targetHumidity", 65); put("mode", "HIGH"); put("applianceState", "RUNNING") }, "properties.reported")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "65 %"))
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "HIGH"))
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "General_On", 10_000))
        assertTrue(cloud.server.received.none { it.method != "GET" && it.path.contains("dh-1") })
    }

    /**
     * The dehumidifier's own humidity range: its capabilities give 35 to 70 % (the stand-in's); at 70 % (pushed over
     * the socket) its "+" shows the range's message and sends nothing (75 % was sent: only the built-in 30 to 85 % was read).
     */
    @Test
    fun keepsTheTargetHumidityInItsCapabilitiesRange() {
        cloud.server.put("appliances", "dh-1", "capabilities.targetHumidity.min", JsonPrimitive(35))
        cloud.server.put("appliances", "dh-1", "capabilities.targetHumidity.max", JsonPrimitive(70))
        val screen = RemoteDriver.openAppliance("Dehumidifier")
        AppDriver.settle { cloud.server.receivedAt("/appliance/api/v2/appliances/dh-1/capabilities").isNotEmpty() }
        cloud.server.command("appliances", "dh-1", buildJsonObject { put("targetHumidity", 70) }, "properties.reported")
        assertTrue(AppDriver.screenTexts(screen).toString(), RemoteDriver.waitForExactText(screen, "70 %"))

        RemoteDriver.clickTag(screen, "TargetHumidity +")
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitForText(screen, "ValidationError_Range"))
        assertTrue(cloud.server.received.none { it.method != "GET" && it.path.contains("dh-1") })
    }
}
