package hob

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
import testsupport.AppDriver
import testsupport.CloudStandIn
import testsupport.NavDriver

/**
 * The hob, from the app's start (the cloud's stand-in seeded with stubs/cloud/sample.json): a user
 * signs in, opens the hob from the home and sees its zones with their power levels; "+" on the first
 * zone sends the zone's new level to the stand-in, and the screen shows the level the hob now holds.
 * Its fan speed and timer entries open their own screens; the fan speed screen lists the speeds the
 * hob's capabilities offer and sends the one picked, which the hob's screen then shows; the timer screen offers
 * the hood timer's minutes and Start sends the one picked.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HobFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun setsAZonesLevel() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Induction hob"))
        AppDriver.click(home, "Induction hob")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "0 / 14"))

        AppDriver.click(home, "+")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "1 / 14"))
        assertEquals(
            "{\"hobZone1\":{\"heatingQualitativeLevel\":1}}",
            cloud.server.receivedAt("/sendCommands/hb-1").single().body,
        )

        // The hob's fan speed and timer entries open their own screens (not the appliance's options).
        val nav = NavDriver.navController(home)
        AppDriver.click(home, "Remote_FanSpeed_NoPlaceholder")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Save_Button"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("hobFanSpeedViewRoute"))
        // It lists the speeds the hob's capabilities offer its hood (off is no choice) and sends the one picked.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "FanSpeed_Medium"))
        assertTrue(AppDriver.screenTexts(home).containsAll(listOf("FanSpeed_Low", "FanSpeed_High", "Fan_Boost_Header")))
        assertTrue(AppDriver.screenTexts(home).none { it == "General_Dash" })
        AppDriver.click(home, "FanSpeed_Medium")
        AppDriver.click(home, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hb-1").size == 2 }
        assertEquals("{\"hobHood\":{\"hobToHoodFanSpeed\":\"STEP_2\"}}", cloud.server.receivedAt("/sendCommands/hb-1").last().body)
        // The hob's screen shows again, with the speed the hob now reports.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "1 / 14"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "STEP_2"))
        AppDriver.click(home, "Timer_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Start_Button"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("hobTimerViewRoute"))
        assertTrue(AppDriver.screenTexts(home).none { it.contains("Zone_Title") })
        // The timer screen offers the hood timer's minutes; 10 picked, Start sends 600 s under the hob's hood, and it closes.
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "0:05"))
        AppDriver.click(home, "10")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "0:10"))
        AppDriver.click(home, "Start_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hb-1").size == 3 }
        assertEquals("{\"hobHood\":{\"targetDuration\":600}}", cloud.server.receivedAt("/sendCommands/hb-1").last().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Zone_Title"))
    }

    /**
     * A zone's level set on the hob itself: the stand-in's socket pushes it (the metric
     * "hobZone1/heatingQualitativeLevel"), the store's socket step (app.appliance32.ApplianceSocketUpdates) hands
     * it to the hob's state mapper (app.appliance.state.ApplianceStateConverter, its property update "hobZone1"),
     * and the open hob screen shows it; nothing is sent.
     */
    @Test
    fun showsAZonesLevelPushedOverTheSocket() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Induction hob"))
        AppDriver.click(home, "Induction hob")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "0 / 14"))

        cloud.server.command("appliances", "hb-1", buildJsonObject { put("hobZone1", buildJsonObject { put("heatingQualitativeLevel", 5) }) }, "properties.reported")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "5 / 14"))
        assertTrue(cloud.server.receivedAt("/sendCommands/hb-1").isEmpty())
    }

    /**
     * The hood's timer on the hob's screen: a 20 minute timer started on the timer screen sends
     * {"hobHood":{"targetDuration":1200}}; the hob reports it (the stand-in's socket) and the hob's timer line shows it.
     */
    @Test
    fun showsTheHoodTimerItSet() {
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Induction hob"))
        AppDriver.click(home, "Induction hob")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "0 / 14"))
        fun timerLine() = AppDriver.screenTexts(home).let { it.getOrNull(it.indexOf("Timer_Header") + 1) }
        AppDriver.click(home, "Timer_Header")
        AppDriver.click(home, "20")
        AppDriver.click(home, "Start_Button")
        AppDriver.settle { cloud.server.receivedAt("/sendCommands/hb-1").isNotEmpty() }
        assertEquals("{\"hobHood\":{\"targetDuration\":1200}}", cloud.server.receivedAt("/sendCommands/hb-1").single().body)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Zone_Title"))
        AppDriver.settle(10_000) { timerLine() == "0:20:00" }
        assertEquals(AppDriver.screenTexts(home).toString(), "0:20:00", timerLine())
    }
}
