package hood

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
import testsupport.NavDriver

/**
 * The hood's own routes (app.ui.screens.RouteNavigator kinds 11-13: fan timer, light, fan speed), from
 * the app's start: signed in, with the hood open, each route shows its own screen (the hood timer's,
 * the light's, the fan speed's), not the hood's screen nor the appliance options; a level chosen on the fan speed's screen reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class HoodRoutesFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun eachHoodRouteShowsItsOwnScreen() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Cooker hood")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "GreaseFilters_Title"))
        val nav = NavDriver.navController(home)
        listOf(
            "hoodFanTimerViewRoute/hd-1" to "Timer_Fan_TurnOffIn",
            "hoodLightViewRoute/hd-1" to "Light_Intensity_Label",
            "hoodFanSpeedViewRoute/hd-1" to "Remote_FanSpeed_NoPlaceholder",
        ).forEach { (route, text) ->
            nav.navigate(route)
            AppDriver.settle(5_000) { AppDriver.screenTexts(home).none { it.contains("GreaseFilters_Title") } && AppDriver.screenTexts(home).any { it.contains(text) } }
            assertTrue("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains(text) })
            assertFalse("$route: ${AppDriver.screenTexts(home)}", AppDriver.screenTexts(home).any { it.contains("GreaseFilters_Title") })
            if (route.startsWith("hoodFanSpeed")) {
                // The fan speed screen lists the hood's fan levels; choosing one sends it to the hood.
                AppDriver.click(home, "FanSpeed_High")
                AppDriver.settle(10_000) { cloud.server.receivedAt("/sendCommands/hd-1").isNotEmpty() }
                assertEquals(listOf("{\"hoodFanLevel\":\"STEP_3\"}"), cloud.server.receivedAt("/sendCommands/hd-1").map { it.body })
            }
            nav.popBackStack()
            assertTrue(AppDriver.waitForText(home, "GreaseFilters_Title"))
        }
    }
}
