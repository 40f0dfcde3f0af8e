package hob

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
 * Its fan speed and timer entries open their own screens.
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
        nav.popBackStack()
        assertTrue(AppDriver.waitForText(home, "1 / 14"))
        AppDriver.click(home, "Timer_Header")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Start_Button"))
        assertTrue(nav.currentBackStackEntry?.destination?.route.orEmpty().startsWith("hobTimerViewRoute"))
        assertTrue(AppDriver.screenTexts(home).none { it.contains("Zone_Title") })
    }
}
